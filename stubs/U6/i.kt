// Stand-in for RxJava 2's SingleOnErrorReturn, minified as U6.i: hands on to io.reactivex.Single.onErrorReturn.
// (source, null, value) is how R8 leaves onErrorReturnItem(value): an error becomes that value.
package U6

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class i(
    private val source: SingleSource<*>,
    private val valueSupplier: Function<Throwable, Any>?,
    private val value: Any
) : H6.l_2<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) =
        Single.wrap(source as SingleSource<Any>).onErrorReturn(valueSupplier ?: Function { value }).subscribe(observer)
}
