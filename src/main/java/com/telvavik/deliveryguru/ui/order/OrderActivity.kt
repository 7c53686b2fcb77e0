package com.telvavik.deliveryguru.ui.order

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.ApiService
import app.di.AppComponent
import app.di.InjectingApplication
import app.order.CancelOrderClickListener
import app.order.EnableNotificationsLogger
import app.order.IOrderDetailsView
import app.order.OrderActivityAction
import app.order.OrderDetailsPresenter
import app.order.OrderScreenData
import app.repository.OrderRepository
import app.repository.ProfileRepository
import app.repository.RegionRepository
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.widget.OrderStepView
import com.telvavik.deliveryguru.utils.AppSchedulers
import format.PriceFormatter
import repository.ActiveOrdersRepository
import ui.widget.OrderStepViews

/** One order: its number, status, steps and total, with cancel-by-phone and notification actions. */
class OrderActivity : AppCompatActivity(), IOrderDetailsView {

    companion object {
        const val EXTRA_ORDER_ID = "order_id"

        // App-wide state the screen reads: the selected region, the signed-in profile, the active orders.
        val regionRepository = RegionRepository()
        val profileRepository = ProfileRepository()
        val activeOrdersRepository = ActiveOrdersRepository()

        // Order statuses by step, first to fourth.
        private val STEPS = listOf(listOf("new", "accepted"), listOf("cooking"), listOf("delivering", "on_the_way"), listOf("delivered"))
    }

    lateinit var presenter: OrderDetailsPresenter
    private val orderId get() = intent.getLongExtra(EXTRA_ORDER_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        val component = (application as InjectingApplication).getComponent() as AppComponent
        val api = component.deviceRepository.get() as ApiService
        presenter = OrderDetailsPresenter(
            AppSchedulers(), app.cart.CartViewModel.MenuDataSource(app.cart.CartViewModel.MenuItemStore(emptyList())),
            OrderRepository(api), regionRepository, activeOrdersRepository, profileRepository
        )
        presenter.view = this
        findViewById<View>(R.id.orderRetry).setOnClickListener { presenter.retry() }
        findViewById<View>(R.id.orderRefresh).setOnClickListener { OrderActivityAction(this, 0)() }
        findViewById<View>(R.id.orderNotificationsOn).setOnClickListener { OrderActivityAction(this, 1)() }
        findViewById<View>(R.id.orderNotificationsOff).setOnClickListener {
            EnableNotificationsLogger()
            findViewById<View>(R.id.orderNotifications).visibility = View.GONE
        }
        presenter.loadOrderData(true, orderId)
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

    override fun setRefreshing(refreshing: Boolean) = show(R.id.orderProgress, refreshing)

    override fun showError(e: Throwable) {
        findViewById<TextView>(R.id.orderError).text = e.message ?: e.toString()
        show(R.id.orderFailure, true)
    }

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
        findViewById<View>(R.id.orderCancel).setOnClickListener(CancelOrderClickListener(order, data.totalOrdersCount, this, data.region))
        show(R.id.orderCancel, order.isCancelable && !order.isCancelled() && !order.isDelivered())
        // Steps up to the order's current one are shown as reached.
        val stepView = findViewById<OrderStepView>(R.id.orderSteps)
        val current = STEPS.indexOfFirst { order.status in it }
        @Suppress("UNCHECKED_CAST")
        val icons = OrderStepViews(stepView, 0)() as Array<ImageView>
        @Suppress("UNCHECKED_CAST")
        val titles = OrderStepViews(stepView, 1)() as Array<TextView>
        val names = resources.getStringArray(R.array.order_steps)
        for (i in titles.indices) {
            titles[i].text = names[i]
            val alpha = if (i <= current) 1f else 0.3f
            titles[i].alpha = alpha
            icons[i].alpha = alpha
        }
    }
}
