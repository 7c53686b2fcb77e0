/*
 * Decides at startup whether to open the delivery map or the catalog. Building the presenter
 * subscribes it to a combined stream of three active-orders sources. subscribe() updates the view,
 * then waits for a one-second timer, a location update and a settings load. It then queries the
 * active orders and takes one of three branches, each ending in a Boolean. That Boolean is handled
 * on the main thread, where the state is reset and the view navigates. loadAddressState serves two
 * of the branches, and its errors are replaced by a fixed Boolean.
 */
package app.orders

import address.AddressMapper
import api.CallSingle
import base.BasePresenter
import cart.CartMappers
import cart.CartViewModel
import checkout.DeliveryStateLoader
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Irrelevant
import errors.ErrorConsumer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import profile.AvatarView
import repository.ActiveOrdersConsumer
import repository.ActiveOrdersRepository
import repository.OrderRepository
import app.repository.RegionRepository
import app.startup.SettingsRepository
import startup.StartupMappers
import timber.log.Timber
import view.ViewAction

class OrderPresenter(
    private val appSchedulers: AppSchedulers,
    private val uiScheduler: SettingsRepository,
    private val workScheduler: SettingsRepository,
    private val cartManager: CartViewModel,
    private val orderRepository: OrderRepository,
    private val locationSource: AvatarView,
    private val regionRepository: RegionRepository,
    activeOrdersRepository: ActiveOrdersRepository
) : BasePresenter<OrderView>() {

    init {
        // Combines the three update sources of the active orders repository
        val ordersUpdates = activeOrdersRepository.ordersStorage.updates
        val statusChanges = activeOrdersRepository.statusStorage.changes
        val refreshes = activeOrdersRepository.refresher.observe()
        val combiner = StartupMappers(3)
        // combineLatest emits only after each of the three sources has emitted at least once, then
        // again on every later emission of any of them.
        val combined = Observable.combineLatest(ordersUpdates, statusChanges, refreshes, combiner)
        // This subscription starts as soon as the presenter is built, before subscribe() is
        // called, and is held in disposables so it is released with the presenter.
        val ordersObserver = combined.subscribe(ActiveOrdersConsumer(activeOrdersRepository, 1), ErrorConsumer(19, false))
        disposables.add(ordersObserver)
    }

    fun subscribe() {
        updateView(ViewAction(16, this))
        val unit = TimeUnit.MILLISECONDS
        val timerScheduler = appSchedulers.computation()
        // The timer on the computation scheduler keeps the decision back for at least one second,
        // even when the other two sources finish at once.
        val timer = Single.timer(1000L, unit, timerScheduler)
        // toSingleDefault turns each completion into a Single emitting Irrelevant so zip can
        // combine them; an error from either one fails the whole chain and reaches the error
        // handler at 87.
        val locationUpdated = locationSource.update().toSingleDefault(Irrelevant)
        val settingsLoaded = uiScheduler.load().toSingleDefault(Irrelevant)
        // Waits for the timer, the location update and the settings load before checking the orders
        val zipped = Single.zip(timer, locationUpdated, settingsLoaded, CartMappers(16, false))
        val single = U6.e_2(zipped, { _: Irrelevant ->
            val activeOrders = CallSingle.of(orderRepository.orderDao.getActiveOrders())
            val mapped = activeOrders.map(StartupMappers(8, false))
            val checked = mapped.doOnSuccess(StartupMappers(9, false))
            U6.e_2(checked, { hasActiveOrders: Boolean ->
                if (hasActiveOrders) {
                    // With active orders, a failed address lookup, including the
                    // missing-coordinates case, becomes false instead of an error.
                    loadAddressState(false).map(CartMappers(17, false)).onErrorReturnItem(false)
                } else if (AppPreferences.orderDetails.shippingType != ShippingType.DELIVERY) {
                    Single.just(true)
                } else {
                    // Here a failed lookup becomes true, the opposite default of the active-orders
                    // branch.
                    loadAddressState(true).map(CartMappers(18, false)).onErrorReturnItem(true)
                }
            }, 0)
        }, 0).subscribeOn(appSchedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val observer = P6.d_2({ shouldOpenMap: Boolean ->
            setState(0)
            if (shouldOpenMap) {
                AppPreferences.openMapOnStart = false
                view.openDelivery()
            } else {
                cartManager.refresh()
                view.openCatalog()
            }
        }, 1, { e: Throwable ->
            Timber.e(e)
            setState(0)
            view.onError(e)
        })
        // Observes the result on the main thread; Single.subscribe itself wraps a failing
        // subscription other than a NullPointerException in one.
        single.subscribe(U6.g_2(observer, mainThread))
        // Holding the observer in disposables lets disposal of the presenter cancel a pending
        // chain before its callbacks reach the view.
        disposables.add(observer)
    }

    // Resolves the location of the saved address; fails when the address has no coordinates
    private fun loadAddressState(delivery: Boolean): Single<Any> {
        val details = AppPreferences.orderDetails
        val address = details.address
        // A missing address falls through to the same error as missing coordinates.
        if (address != null) {
            val coordinates = address.coordinates
            if (coordinates != null) {
                val latitude = coordinates.latitude
                val longitude = coordinates.longitude
                val location = CallSingle.of(workScheduler.api.findLocationCoordinates(latitude, longitude))
                val mapped = location.map(AddressMapper(address, 13, details))
                // The caller's delivery flag goes to DeliveryStateLoader, which runs only on
                // success, before the value reaches the mapping in subscribe().
                return mapped.doOnSuccess(DeliveryStateLoader(this, delivery))
            }
        }
        return Single.error<Any>(IllegalStateException("no coordinates"))
    }
}
