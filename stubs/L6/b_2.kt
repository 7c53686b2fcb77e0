// Stand-in for RxJava 2's BiFunction, minified as L6.b_2 (the method name and shape of io.reactivex.functions.BiFunction).
package L6

interface b_2<T1, T2, R> {
    fun apply(first: T1, second: T2): R
}
