// Stand-in for RxJava 2's Consumer, minified as L6.c_2 (the method name and shape of io.reactivex.functions.Consumer).
package L6

interface c_2<T> {
    fun accept(value: T)
}
