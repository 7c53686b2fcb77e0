/*
 * Routes presenter results by mode. Mode 0 reads the value as a loading flag. Mode 1 logs the
 * error, hides progress and shows the error. Any other mode logs, resets to the initial state and
 * shows a failure.
 */
package app.order

import timber.log.Timber

class OrderPresenterCallback(
    val presenter: OrderDetailsPresenter,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val loading = value as Boolean
                // Inverted, so a loading value of true stops refreshing.
                presenter.view.setRefreshing(!loading)
            }
            1 -> {
                val throwable = value as Throwable
                Timber.e(throwable)
                presenter.run {
                    view.hideProgress()
                    view.showError(throwable)
                }
            }
            else -> {
                val throwable = value as Throwable
                Timber.e(throwable)
                presenter.run {
                    setState(OrderDetailsPresenter.INITIAL_STATE)
                    view.showFailure(throwable)
                }
            }
        }
    }
}
