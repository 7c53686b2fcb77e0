// Stand-in for RxJava 2's Single, minified as H6.l_2: hands on to io.reactivex.Single.
package H6

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

abstract class l_2<T> : Single<T>() {
    companion object {
        @JvmStatic
        fun <T> of(source: SingleSource<T>): l_2<T> = object : l_2<T>() {
            override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
        }
    }
}
