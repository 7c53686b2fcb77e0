/*
 * Fetches the order, the current region, the first profile and the stored order count as four
 * Singles. They are zipped into one OrderScreenData off the main thread and passed to
 * OrderDataHandler. Any failure, including a null data field, goes to OrderPresenterCallback in
 * mode 2.
 */
package app.order

import app.handlers.OrderDataHandler
import app.menu.MenuDataSource
import app.mvp.BasePresenter
import repository.ActiveOrdersRepository
import app.repository.OrderRepository
import app.repository.ProfileRepository
import app.repository.RegionRepository
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4

class OrderDetailsPresenter(
    val appSchedulers: AppSchedulers,
    val menuRepository: MenuDataSource,
    val orderRepository: OrderRepository,
    val regionRepository: RegionRepository,
    val activeOrdersRepository: ActiveOrdersRepository,
    val profileRepository: ProfileRepository
): BasePresenter<IOrderDetailsView>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    fun loadOrderData(showProgress: Boolean, orderId: Long) {
        // Registered first so that a retry repeats this exact call with the same id and progress
        // flag.
        setRetryAction(this) { loadOrderData(showProgress, orderId) }
        if (showProgress) view.showProgress()

        val order = orderRepository.api.getOrder(orderId).rx()
            .map { it.data!!.order }

        val region = regionRepository.currentRegion

        val profile = profileRepository.observeProfile()
            .firstOrError()

        val totalOrders = orderRepository.ordersStore.getData()
            .map { it.data!!.orders.count() }

        // Zip emits only after all four sources succeed, and the first error cancels the rest. The
        // sources are passed in the order of the OrderScreenData constructor.
        Single.zip(
            order, region,
            profile, totalOrders, Function4(::OrderScreenData)
        )
            .subscribeOn(appSchedulers.background())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OrderDataHandler(showProgress, this, orderId),
                OrderPresenterCallback(this, 2)
            )
            .also { disposables.add(it) }
    }
}
