/*
 * Holds a presenter's view, its Rx subscriptions, an integer state and an action that retry
 * reruns.
 */
package app.mvp

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : Any> {
    lateinit var view: V
    val disposables = CompositeDisposable()
    var state = 0
        private set
    private var retryAction: (() -> Unit)? = null

    fun setState(state: Int) {
        this.state = state
    }

    /**
     * Stores the action on the presenter passed in, which is this one only if it is passed itself.
     */
    fun setRetryAction(presenter: BasePresenter<*>, action: () -> Unit) {
        presenter.retryAction = action
    }

    /** Runs the last load again with its arguments. */
    fun retry() {
        retryAction?.invoke()
    }
}
