// Stand-in for RxJava 2's Single, minified as H6.l_2: hands on to io.reactivex.Single.
package H6

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

abstract class l_2<T> : Single<T>() {
    /** subscribeOn */
    fun e(scheduler: Scheduler): l_2<T> = of(subscribeOn(scheduler))

    /** subscribe(SingleObserver) */
    fun c(observer: SingleObserver<in T>) = subscribe(observer)

    companion object {
        @JvmStatic
        fun <T> of(source: SingleSource<T>): l_2<T> = object : l_2<T>() {
            override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
        }

        /** just */
        @JvmStatic
        fun <T> b(value: T): l_2<T> = of(Single.fromCallable { value })

        /** error */
        @JvmStatic
        fun a(error: Throwable): l_2<Any> = of(Single.error(error))

        /** zipArray */
        @JvmStatic
        fun <R> h(zipper: Function<in Array<Any>, out R>, vararg sources: SingleSource<*>): l_2<R> =
            of(Single.zipArray<Any, R>(zipper, *sources))
    }
}
