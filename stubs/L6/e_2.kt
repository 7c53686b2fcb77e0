// Stand-in for RxJava 2's Function, minified as L6.e_2 (the method name and shape of io.reactivex.functions.Function).
package L6

interface e_2<T, R> {
    fun apply(value: T): R
}
