package view

import app.orders.OrderPresenter

/** An update of the presenter's view; kind 16 shows the start screen's progress. */
class ViewAction(val kind: Int, val presenter: OrderPresenter) : Runnable {
    override fun run() {
        presenter.view.showProgress()
    }
}
