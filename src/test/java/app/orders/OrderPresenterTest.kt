/*
 * Checks how OrderPresenter routes the start screen. Subscribe reports progress at once, and the
 * view gets the map, the catalog or an error only after the computation scheduler advances one
 * second and the main looper drains. setUp fills Backend with one place and region settings, sends
 * io work to the trampoline and computation work to a TestScheduler, and builds the presenter from
 * the app's own component. Each test goes through start, which saves order details and optionally
 * places an active order, then checks the recorded view calls, AppPreferences.openMapOnStart and
 * DeliveryStateLoader.state. The last test drives ActiveOrdersRepository on its own.
 */
package app.orders

import android.os.Handler
import android.os.Looper
import api.ApiService
import app.cart.CartViewModel
import app.di.AppComponent
import app.geo.GeoAddress
import app.repository.RegionRepository
import app.startup.SettingsRepository
import backend.Backend
import checkout.DeliveryStateLoader
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.OrderDetails
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.AppPreferences
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.AvatarView
import repository.ActiveOrdersRepository
import repository.OrderRepository
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderPresenterTest {
    /**
     * Virtual clock for computation work; its time moves only when start calls advanceTimeBy, so
     * nothing timed runs before that.
     */
    private val timer = TestScheduler()
    /**
     * View callbacks in arrival order; tests compare the whole list, so an extra or reordered call
     * fails.
     */
    private val calls = mutableListOf<String>()
    private val view = object : OrderView {
        override fun showProgress() { calls += "progress" }
        override fun openDelivery() { calls += "map" }
        override fun openCatalog() { calls += "catalog" }
        override fun onError(e: Throwable) { calls += "error" }
    }
    /**
     * Passed to the presenter and also driven directly in buildingTracksActiveOrders.
     */
    private val activeOrders = ActiveOrdersRepository()
    private lateinit var cart: CartViewModel
    private lateinit var presenter: OrderPresenter

    @Before
    fun setUp() {
        Backend.start()
        // Orders and places persist on Backend between tests, so they are cleared before this
        // test's data is added.
        Backend.orders.clear()
        Backend.places.clear()
        // The city, street and building of this one place, combined with saved coordinates 56.95
        // and 24.11, make the GeoAddress expected in savedAddressIsResolvedThenCatalogOpens.
        Backend.places += JSONObject().put("city", "Riga").put("street", "Brivibas").put("building", "5").put("latitude", 56.9).put("longitude", 24.1)
        // region_id 3 comes back as Preferences.regionSettings.regionId 3L after routing to the
        // map; unreadableSettingsReachOnError overwrites it with a string.
        Backend.regionSettings = JSONObject().put("region_id", 3).put("phone", "+3712000")
        // Reset so that a state left by an earlier test cannot satisfy the null check in
        // noCoordinatesFallsBackToTheRouteValue.
        DeliveryStateLoader.state = null
        // Starts true so each test can see whether opening the map switched it off.
        AppPreferences.openMapOnStart = true
        // io work runs synchronously on the calling thread, which leaves the TestScheduler as the
        // only point where the flow waits.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        val component = (RuntimeEnvironment.getApplication() as App).getComponent() as AppComponent
        val api = component.deviceRepository.get() as ApiService
        cart = CartViewModel(CartViewModel.CartRepository(component.database.get() as AppDatabase),
            CartViewModel.MenuDataSource(CartViewModel.MenuItemStore(emptyList())), Handler(Looper.getMainLooper()))
        presenter = OrderPresenter(AppSchedulers(), SettingsRepository(api, 0), SettingsRepository(api, 0), cart,
            OrderRepository(api), AvatarView(RuntimeEnvironment.getApplication()), RegionRepository(), activeOrders)
        // Set before subscribe because subscribe reports progress right away, as start asserts.
        presenter.view = view
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun start(shipping: ShippingType, coordinates: OrderDetails.Coordinates?, activeOrder: Boolean = false) {
        if (activeOrder) Backend.placeOrder(JSONObject().put("status", "cooking"))
        AppPreferences.saveOrderDetails(OrderDetails(shipping, address = OrderDetails.Address(coordinates)))
        // The state is set to 2 so that the final check reading 0 shows routing reset it.
        presenter.setState(2)
        presenter.subscribe()
        // Only progress so far, because routing waits for the computation scheduler.
        assertEquals(listOf("progress"), calls)
        timer.advanceTimeBy(1, TimeUnit.SECONDS)
        // Runs the work posted to the main looper so its view calls are recorded before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, presenter.state)
    }

    @Test
    fun pickupWithoutActiveOrdersOpensTheMap() {
        start(ShippingType.PICKUP, null)
        assertEquals(listOf("progress", "map"), calls)
        // Opening the map clears the flag.
        assertEquals(false, AppPreferences.openMapOnStart)
        // Region settings are stored even when routing goes to the map.
        assertEquals(3L, Preferences.regionSettings.regionId)
    }

    @Test
    fun savedAddressIsResolvedThenCatalogOpens() {
        start(ShippingType.PICKUP, OrderDetails.Coordinates(56.95, 24.11), activeOrder = true)
        // An active order with saved coordinates sends the view to the catalog and leaves
        // openMapOnStart true.
        assertEquals(listOf("progress", "catalog"), calls)
        assertEquals(true, AppPreferences.openMapOnStart)
        assertNotNull(cart.cart.calculatorResult)
        val state = DeliveryStateLoader.state!!
        assertEquals(GeoAddress("Riga", "Brivibas", "5", false, 56.95, 24.11), state.address)
        // Pickup gives delivery false; the DELIVERY run below gives true from the same place.
        assertEquals(false, state.delivery)

        calls.clear()
        // Without an active order, this second start still opens the catalog because coordinates
        // are saved.
        Backend.orders.clear()
        start(ShippingType.DELIVERY, OrderDetails.Coordinates(56.9, 24.1))
        assertEquals(listOf("progress", "catalog"), calls)
        assertEquals(true, DeliveryStateLoader.state!!.delivery)
    }

    @Test
    fun noCoordinatesFallsBackToTheRouteValue() {
        // With no coordinates and no active order, the map opens.
        start(ShippingType.DELIVERY, null)
        assertEquals(listOf("progress", "map"), calls)
        assertEquals(false, AppPreferences.openMapOnStart)

        calls.clear()
        AppPreferences.openMapOnStart = true
        // With an active order but no coordinates, the catalog opens and no delivery state is
        // produced.
        start(ShippingType.DELIVERY, null, activeOrder = true)
        assertEquals(listOf("progress", "catalog"), calls)
        assertEquals(null, DeliveryStateLoader.state)
    }

    @Test
    fun unreadableSettingsReachOnError() {
        // A string region_id cannot be read as a number, so the view gets error and the flag stays
        // true.
        Backend.regionSettings = JSONObject().put("region_id", "north")
        start(ShippingType.PICKUP, null)
        assertEquals(listOf("progress", "error"), calls)
        assertEquals(true, AppPreferences.openMapOnStart)
    }

    @Test
    fun buildingTracksActiveOrders() {
        // activeOrders is derived from the orders list and the status map together; a delivered
        // status for id 2 drops that order while id 1 stays.
        activeOrders.ordersStorage.orders.onNext(listOf(Order(1, status = "new"), Order(2, status = "cooking")))
        assertEquals(listOf(1L, 2L), activeOrders.activeOrders.value!!.map { it.id })
        activeOrders.statusStorage.statuses.onNext(mapOf(2L to "delivered"))
        assertEquals(listOf(1L), activeOrders.activeOrders.value!!.map { it.id })
    }
}
