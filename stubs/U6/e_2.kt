// Stand-in for RxJava 2's merged Single operators, minified as U6.e_2: kind 0 flatMap, 1 map, 2 doOnSuccess;
// hands on to io.reactivex.Single. The function may be a Kotlin lambda or an Rx function/consumer object.
package U6

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

@Suppress("UNCHECKED_CAST")
internal fun call(fn: Any, value: Any): Any? = when (fn) {
    is Function1<*, *> -> (fn as (Any) -> Any?)(value)
    is io.reactivex.functions.Function<*, *> -> (fn as io.reactivex.functions.Function<Any, Any?>).apply(value)
    else -> fn.javaClass.getMethod("apply", Any::class.java).invoke(fn, value)
}

@Suppress("UNCHECKED_CAST")
internal fun operate(source: SingleSource<*>, fn: Any, kind: Int): Single<Any> {
    val single = Single.wrap(source as SingleSource<Any>)
    return when (kind) {
        0 -> single.flatMap { call(fn, it) as SingleSource<Any> }
        1 -> single.map { call(fn, it)!! }
        else -> single.doOnSuccess { if (fn is Consumer<*>) (fn as Consumer<Any>).accept(it) else call(fn, it) }
    }
}

class e_2(private val source: SingleSource<*>, private val fn: Any, private val kind: Int) : H6.l_2<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) = operate(source, fn, kind).subscribe(observer)
}
