// Stand-in for RxJava 2's ConsumerSingleObserver, minified as P6.d_2: hands on to io.reactivex.internal.observers.ConsumerSingleObserver.
package P6

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

class d_2<T> private constructor(o: ConsumerSingleObserver<T>) : SingleObserver<T> by o, Disposable by o {
    constructor(onSuccess: (T) -> Unit, kind: Int, onError: (Throwable) -> Unit) :
        this(ConsumerSingleObserver<T>(Consumer { onSuccess(it) }, Consumer { onError(it) }))
}
