/*
 * Robolectric tests for OrderActivity against the fake Backend. Orders are placed on the backend,
 * and the screen is opened with an order_id extra, or from the drawer to show the user's newest
 * active order. After each open or click the main looper is idled, and the tests check which of
 * the content, progress and failure views is visible, the texts, the analytics events and the
 * started intents. Setup adds region 3 with a phone number, loads it through the startup
 * interactor and signs in a profile. Teardown removes the region and resets the RxJava schedulers.
 */
package app.order

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.NetworkModule
import backend.Backend
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.widget.NavigationView
import com.telvavik.deliveryguru.ui.widget.OrderStepView
import com.telvavik.deliveryguru.utils.Analytics
import interactor.StartupInteractor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import main.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OrderScreenTest {
    private lateinit var activity: OrderActivity

    @Before
    fun setUp() {
        Backend.start()
        Backend.orders.clear()
        // The cancel action dials this region's phone number.
        Backend.regions += JSONObject().put("id", 3).put("phone", "+15550100")
        Analytics.events.clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        // Timers on the computation scheduler never fire during these tests.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        // The app's region repository, filled by the startup (region 3, the default, selected).
        StartupInteractor(NetworkModule.apiService()).load().blockingGet()
        // A signed-in profile, needed for the drawer's "my orders" path.
        state.profileRepository.profile = Profile(7, "Ann", "+15550111")
    }

    @After
    fun tearDown() {
        Backend.regions.clear()
        RxJavaPlugins.reset()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
    }

    /**
     * Read each time from the application, so that profile changes made in a test are seen by the
     * screen.
     */
    private val state get() = (RuntimeEnvironment.getApplication() as App).appState

    private fun open(id: Long) {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("order_id", id)
        activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        // The order loads through posted main-thread work, so the screen is filled only after
        // idling.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    /**
     * Returns the order as the backend stores it, including its assigned id.
     */
    private fun place(status: String) = Backend.placeOrder(JSONObject().put("status", status).put("delivery_price", "4.50"))

    @Test
    fun screenShowsStoredOrder() {
        place("delivered")
        // The second order placed is shown as "Order 0002".
        val id = place("cooking").getLong("id")
        open(id)
        assertEquals(listOf(true, false, false), listOf(shown(R.id.orderContent), shown(R.id.orderProgress), shown(R.id.orderFailure)))
        assertEquals("Order 0002", text(R.id.orderNumber))
        assertEquals("cooking", text(R.id.orderStatus))
        val steps = activity.findViewById<OrderStepView>(R.id.orderSteps).binding
        val titles = listOf(steps.firstStepTitle, steps.secondStepTitle, steps.thirdStepTitle, steps.fourthStepTitle)
        assertEquals(listOf("Accepted", "Cooking", "On the way", "Delivered"), titles.map { it.text.toString() })
        // For a cooking order, the first two step titles are fully opaque and the later steps are
        // dimmed to 0.3.
        assertEquals(listOf(1f, 1f, 0.3f, 0.3f), titles.map { it.alpha })
        assertEquals(0.3f, steps.thirdStepIcon.alpha)

        // Cancel logs the event with quantity 1, although two orders exist, and then dials the
        // region's phone.
        click(R.id.orderCancel)
        val event = Analytics.events.single { it.name == "cancel order" }
        assertEquals(mapOf("OrdersQuantity" to 1, "OrderNumber" to "0002"), event.params)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.data.toString())
    }

    @Test
    fun failedLoadResetsStateAndRetryReloadsSameOrder() {
        // No order exists, so id 1 fails with "Order not found".
        open(1)
        assertEquals(listOf(false, false, true), listOf(shown(R.id.orderContent), shown(R.id.orderProgress), shown(R.id.orderFailure)))
        assertEquals("Order not found", text(R.id.orderError))
        // Retry resets the presenter's state from 5 back to 0.
        activity.presenter.setState(5)
        click(R.id.orderRetry)
        assertEquals(0, activity.presenter.state)

        // The first order placed gets id 1, so the same retry now loads it.
        place("new")
        click(R.id.orderRetry)
        assertEquals(listOf(true, false, false), listOf(shown(R.id.orderContent), shown(R.id.orderProgress), shown(R.id.orderFailure)))
        assertEquals("Order 0001", text(R.id.orderNumber))
    }

    @Test
    fun myOrdersShowsTheNewestActiveOrderOfTheSignedInUser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Child 1 is the drawer's second item, and its started intent opens the order screen
        // without an order id.
        main.findViewById<NavigationView>(R.id.navigation).getChildAt(1).performClick()
        activity = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertEquals("You have no active orders.", text(R.id.orderError))

        // With no profile the retry fails. With the profile restored it shows order 0002, cooking,
        // rather than the older new order or the delivered one.
        listOf("new", "cooking", "delivered").forEach(::place)
        state.profileRepository.profile = null
        click(R.id.orderRetry)
        assertEquals(listOf(false, true), listOf(shown(R.id.orderContent), shown(R.id.orderFailure)))
        state.profileRepository.profile = Profile(7, "Ann", "+15550111")
        click(R.id.orderRetry)
        assertEquals(listOf("Order 0002", "cooking"), listOf(text(R.id.orderNumber), text(R.id.orderStatus)))
        click(R.id.orderCancel)
        assertEquals("tel:+15550100", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun callbackModesDriveRefreshingAndErrors() {
        open(place("new").getLong("id"))
        // Mode 0 with false shows the progress view, and mode 0 with true hides it.
        OrderPresenterCallback(activity.presenter, 0)(false)
        assertEquals(true, shown(R.id.orderProgress))
        OrderPresenterCallback(activity.presenter, 0)(true)
        assertEquals(false, shown(R.id.orderProgress))
        activity.presenter.setState(4)
        // Mode 1 shows the error's message in the failure view, keeps the content visible, hides
        // the progress view and leaves state 4 as it was.
        OrderPresenterCallback(activity.presenter, 1)(IllegalStateException("offline"))
        assertEquals(listOf(true, true, false), listOf(shown(R.id.orderContent), shown(R.id.orderFailure), shown(R.id.orderProgress)))
        assertEquals("offline", text(R.id.orderError))
        assertEquals(4, activity.presenter.state)
    }

    @Test
    fun actionsReloadAndOpenNotificationSettings() {
        val order = place("new")
        open(order.getLong("id"))
        // Changing the returned JSON changes what the backend serves, as the refresh then shows
        // "delivering".
        order.put("status", "delivering")
        click(R.id.orderRefresh)
        assertEquals("delivering", text(R.id.orderStatus))
        assertEquals(false, shown(R.id.orderProgress))

        // The settings intent carries the package name under both extra keys, together with the
        // app's uid.
        click(R.id.orderNotificationsOn)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(activity.packageName, settings.getStringExtra("app_package"))
        assertEquals(activity.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals(activity.applicationInfo.uid, settings.getIntExtra("app_uid", -1))
        click(R.id.orderNotificationsOff)
        assertEquals(false, shown(R.id.orderNotifications))
        // Enabling logs "turn on" as true and the later disabling logs false, and disabling also
        // hides the notifications panel.
        assertEquals(listOf(true, false), Analytics.events.filter { it.name == "order notifications enabled" }.map { it.params!!["turn on"] })
    }

    @Test
    fun cancelWithoutDialerIsLoggedNotThrown() {
        open(place("new").getLong("id"))
        // Starting an activity that nothing resolves now throws ActivityNotFoundException, which
        // cancel logs under ErrorLogger instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(R.id.orderCancel)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(true, ShadowLog.getLogsForTag("ErrorLogger").any { it.throwable is ActivityNotFoundException })
    }
}
