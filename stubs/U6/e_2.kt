// Stand-in for RxJava 2's merged Single operators, minified as U6.e_2: the app uses kind 0, flatMap,
// and hands on to io.reactivex.Single. The function is a Kotlin lambda or an object with apply(Any).
package U6

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class e_2(private val source: SingleSource<*>, private val fn: Any, kind: Int) : H6.l_2<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) =
        Single.wrap(source as SingleSource<Any>).flatMap { apply(it) as SingleSource<Any> }.subscribe(observer)

    private fun apply(value: Any): Any? =
        if (fn is Function1<*, *>) (fn as (Any) -> Any?)(value) else fn.javaClass.getMethod("apply", Any::class.java).invoke(fn, value)
}
