// Stand-in for RxJava 2's Function3, minified as L6.d_2 with its apply minified to e.
package L6

interface d_2<T1, T2, T3, R> {
    fun e(first: T1, second: T2, third: T3): R
}
