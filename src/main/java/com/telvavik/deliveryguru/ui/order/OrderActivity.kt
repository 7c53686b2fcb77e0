/*
 * Swaps the main screen's content for the order layout, builds an OrderDetailsPresenter from the
 * app's repositories and wires the buttons to it. The order comes from the intent, or else from a
 * lookup of active orders; both routes end in presenter.loadOrderData. The presenter answers
 * through the IOrderDetailsView overrides, which toggle the progress, failure and content views,
 * and onDestroy clears every subscription.
 */
package com.telvavik.deliveryguru.ui.order

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import api.ApiException
import api.ApiService
import app.di.AppComponent
import app.di.InjectingApplication
import app.order.CancelOrderClickListener
import app.order.EnableNotificationsLogger
import app.order.IOrderDetailsView
import app.order.OrderActivityAction
import app.order.OrderDetailsPresenter
import app.order.OrderPresenterCallback
import app.order.OrderScreenData
import app.repository.OrderRepository
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.widget.OrderStepView
import com.telvavik.deliveryguru.utils.AppSchedulers
import format.PriceFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import main.MainActivity
import ui.widget.OrderStepViews

/**
 * One order (EXTRA_ORDER_ID, else the newest of the user's active orders): its number, status,
 * steps and total, with cancel-by-phone and notification actions, beside the drawer.
 */
class OrderActivity : MainActivity(), IOrderDetailsView {

    companion object {
        /**
         * Read as a Long; a missing extra or 0 means no order was given.
         */
        const val EXTRA_ORDER_ID = "order_id"

        // Order statuses by step, first to fourth.
        private val STEPS = listOf(listOf("new", "accepted"), listOf("cooking"), listOf("delivering", "on_the_way"), listOf("delivered"))
    }

    lateinit var presenter: OrderDetailsPresenter
    /**
     * Stays 0 until the order is known; reloadOrder reuses whatever is stored here.
     */
    private var orderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because the toolbar looked up next has to be in the
        // content view already.
        super.onCreate(savedInstanceState)
        // The order in place of the main screen's content, under its toolbar.
        val content = findViewById<View>(R.id.mainToolbar).parent as ViewGroup
        // Keeps only the first child: with three children this removes indices 1 and 2, and with
        // one it removes none.
        content.removeViews(1, content.childCount - 1)
        layoutInflater.inflate(R.layout.activity_order, content)
        val component = (application as InjectingApplication).getComponent() as AppComponent
        val api = component.deviceRepository.get() as ApiService
        presenter = OrderDetailsPresenter(
            AppSchedulers(), app.cart.CartViewModel.MenuDataSource(appState.menu),
            OrderRepository(api), appState.regionRepository, appState.activeOrdersRepository, appState.profileRepository
        )
        // Set before any load so the presenter's callbacks reach this activity.
        presenter.view = this
        findViewById<View>(R.id.orderRetry).setOnClickListener { presenter.retry() }
        findViewById<View>(R.id.orderRefresh).setOnClickListener { OrderActivityAction(this, 0)() }
        findViewById<View>(R.id.orderNotificationsOn).setOnClickListener { OrderActivityAction(this, 1)() }
        findViewById<View>(R.id.orderNotificationsOff).setOnClickListener {
            EnableNotificationsLogger()
            findViewById<View>(R.id.orderNotifications).visibility = View.GONE
        }
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        if (orderId != 0L) presenter.loadOrderData(true, orderId) else loadNewestOrder()
    }

    /** Without an order id ("My orders"): the newest of the user's active orders. */
    private fun loadNewestOrder() {
        // A retry reruns this lookup rather than loading order 0.
        presenter.setRetryAction(presenter) { loadNewestOrder() }
        showProgress()
        // Kept in the presenter's disposables so that onDestroy cancels a pending lookup.
        presenter.disposables.add(
            presenter.orderRepository.ordersStore.getData()
                .map { response -> response.data!!.orders.maxOfOrNull { it.id }?.toLong() ?: throw NoSuchElementException(getString(R.string.no_active_orders)) }
                .subscribeOn(presenter.appSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ id ->
                    orderId = id
                    // Stored before loading so that reloadOrder later asks for the same order.
                    presenter.loadOrderData(true, id)
                }, OrderPresenterCallback(presenter, 2))
        )
    }

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }

    /** Loads the order again without the full-screen progress. */
    fun reloadOrder() {
        setRefreshing(true)
        presenter.loadOrderData(false, orderId)
    }

    private fun show(id: Int, shown: Boolean) {
        findViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        show(R.id.orderProgress, true)
        show(R.id.orderFailure, false)
    }

    override fun hideProgress() = show(R.id.orderProgress, false)

    /**
     * Shares the one progress view with showProgress, so either call can hide what the other
     * showed.
     */
    override fun setRefreshing(refreshing: Boolean) = show(R.id.orderProgress, refreshing)

    /** The server's error title, else the failure's own message, else the generic one. */
    override fun showError(e: Throwable) {
        val message = ApiException.of(e).message?.takeIf { it.isNotBlank() } ?: e.message
        findViewById<TextView>(R.id.orderError).text = message ?: getString(R.string.error_unknown)
        // The content stays as it was, so a failed reload leaves the last order visible beside the
        // error.
        show(R.id.orderFailure, true)
    }

    /**
     * For failures with nothing to show: hides progress and content before showing the error.
     */
    override fun showFailure(e: Throwable) {
        show(R.id.orderProgress, false)
        show(R.id.orderContent, false)
        showError(e)
    }

    override fun showData(data: OrderScreenData) {
        val order = data.order
        show(R.id.orderFailure, false)
        show(R.id.orderContent, true)
        findViewById<TextView>(R.id.orderNumber).text = getString(R.string.order_number, order.number)
        findViewById<TextView>(R.id.orderStatus).text = order.statusLabel ?: order.status
        findViewById<TextView>(R.id.orderTotal).text = PriceFormatter.formatPrice(this, order.totalPrice)
        // Rebuilt on each showData so that the listener holds the latest order, count and region.
        findViewById<View>(R.id.orderCancel).setOnClickListener(CancelOrderClickListener(order, data.totalOrdersCount, this, data.region))
        show(R.id.orderCancel, order.isCancelable && !order.isCancelled() && !order.isDelivered())
        // Steps up to the order's current one are shown as reached.
        val stepView = findViewById<OrderStepView>(R.id.orderSteps)
        // Index of the step holding the status: on_the_way gives 2, so steps 0 to 2 are full and
        // step 3 is dimmed; a status in no step gives -1 and dims every step.
        val current = STEPS.indexOfFirst { order.status in it }
        @Suppress("UNCHECKED_CAST")
        val icons = OrderStepViews(stepView, 0)() as Array<ImageView>
        @Suppress("UNCHECKED_CAST")
        val titles = OrderStepViews(stepView, 1)() as Array<TextView>
        // names and icons must be at least as long as titles, or the loop throws
        // ArrayIndexOutOfBoundsException.
        val names = resources.getStringArray(R.array.order_steps)
        for (i in titles.indices) {
            titles[i].text = names[i]
            val alpha = if (i <= current) 1f else 0.3f
            titles[i].alpha = alpha
            icons[i].alpha = alpha
        }
    }
}
