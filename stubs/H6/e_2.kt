// Stand-in for RxJava 2's Observable, minified as H6.e_2: hands on to io.reactivex.Observable.
package H6

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function

abstract class e_2 : Observable<Any>() {
    /** subscribe(Observer) */
    fun k(observer: Observer<in Any>) = subscribe(observer)

    companion object {
        @JvmStatic
        fun of(source: ObservableSource<out Any>): e_2 = object : e_2() {
            override fun subscribeActual(observer: Observer<in Any>) = source.subscribe(observer)
        }

        /** error */
        @JvmStatic
        fun g(error: Throwable): e_2 = of(Observable.error(error))

        /** combineLatest */
        @JvmStatic
        fun c(bufferSize: Int, combiner: Function<in Array<Any>, out Any>, vararg sources: ObservableSource<*>): e_2 =
            of(Observable.combineLatest<Any, Any>(sources, combiner, bufferSize))
    }
}
