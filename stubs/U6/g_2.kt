// Stand-in for RxJava 2's SingleObserveOn observer, minified as U6.g_2: delivers the result on the scheduler.
package U6

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST")
class g_2(downstream: SingleObserver<*>, private val scheduler: Scheduler) : SingleObserver<Any> {
    private val downstream = downstream as SingleObserver<Any>
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)
    override fun onSuccess(value: Any) { scheduler.scheduleDirect { downstream.onSuccess(value) } }
    override fun onError(e: Throwable) { scheduler.scheduleDirect { downstream.onError(e) } }
}
