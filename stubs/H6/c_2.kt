// Stand-in for RxJava 2's Flowable, minified as H6.c_2: `a` is its buffer size.
package H6

object c_2 {
    val a: Int = io.reactivex.Flowable.bufferSize()
}
