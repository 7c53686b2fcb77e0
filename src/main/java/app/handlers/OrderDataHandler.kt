package app.handlers

import app.order.OrderDetailsPresenter
import app.order.OrderScreenData
import io.reactivex.functions.Consumer

/** Shows the loaded order screen data; a refresh ([showProgress] false) also ends the refreshing. */
class OrderDataHandler(
    val showProgress: Boolean,
    val presenter: OrderDetailsPresenter,
    val orderId: Long
) : Consumer<OrderScreenData> {
    override fun accept(data: OrderScreenData) {
        presenter.view.hideProgress()
        if (!showProgress) presenter.view.setRefreshing(false)
        presenter.view.showData(data)
    }
}
