// Stand-in for RxJava 2's Observable, minified as H6.e_2: hands on to io.reactivex.Observable.
package H6

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

abstract class e_2 : Observable<Any>() {
    companion object {
        @JvmStatic
        fun of(source: ObservableSource<out Any>): e_2 = object : e_2() {
            override fun subscribeActual(observer: Observer<in Any>) = source.subscribe(observer)
        }
    }
}
