// Stand-in for RxJava 2's LambdaObserver, minified as P6.f_2: hands on to io.reactivex.internal.observers.LambdaObserver.
package P6

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

class f_2 private constructor(o: LambdaObserver<Any>) : Observer<Any> by o, Disposable by o {
    constructor(onNext: Consumer<Any>, onError: Consumer<Throwable>) :
        this(LambdaObserver<Any>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
