// Stand-in for RxJava 2's merged Completable operators, minified as Q6.c_2 (kind 2 = Single.ignoreElement): hands on to io.reactivex.Completable.
package Q6

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleSource

class c_2(kind: Int, private val source: SingleSource<*>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = Single.wrap(source as SingleSource<Any>).ignoreElement().subscribe(observer)

    /** toSingleDefault */
    fun <T> d(value: T): H6.l_2<T> = H6.l_2.of(toSingle { value })
}
