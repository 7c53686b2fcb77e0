/*
 * Robolectric tests that click the navigation drawer's entries on the app's screens and check
 * which screen each entry starts, with what flags and extras, and how the cart entry updates the
 * main screen's status line. Setup starts the fake Backend and runs RxJava io work on the calling
 * thread, so loads finish inside the test. The computation scheduler is replaced with a
 * TestScheduler whose timers never fire. The open and click helpers are shared by all tests, and
 * click takes the 1-based item number used by the nav_items array.
 */
package app.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.di.AppComponent
import backend.Backend
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.ui.about.AboutActivity
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.profile.ProfileActivity
import com.telvavik.deliveryguru.ui.promotions.PromotionsActivity
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.NavigationView
import com.telvavik.deliveryguru.utils.Preferences
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import main.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavItemClickListenerTest {
    /**
     * Shadow of the main looper, idled by the tests to run work posted to the main thread.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Every screen gets the URL extra so that the same helper can also open WebViewActivity.
     */
    private fun <T : MainActivity> open(screen: Class<T>) = Robolectric.buildActivity(
        screen, Intent().putExtra(WebViewActivity.PARAM_URL, "about:blank")
    ).setup().get()

    /**
     * Items are numbered from 1, so item 1 is the navigation view's child 0.
     */
    private fun MainActivity.click(item: Int) = findViewById<NavigationView>(R.id.navigation).getChildAt(item - 1).performClick()

    /** Runs the cart's posted work, then the main thread's; returns the main screen's status line. */
    private fun MainActivity.loadedStatus(): String {
        // The cart's looper is idled first because its result is posted to the main thread, which
        // the second idle then runs.
        shadowOf(createPresenter().cart.dispatcher.looper).idle()
        main.idle()
        return binding.status.text.toString()
    }

    @Before
    fun ioOnCaller() {
        Backend.start()
        // Both RxJava 2 and RxJava 3 io schedulers are replaced, so work subscribed on io runs
        // synchronously on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
        // The launcher's start routing waits on this timer, which never fires here.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    @After
    fun reset() {
        // Removes the menu entries added by the cart test so that they cannot leak into later
        // tests.
        Backend.menu.clear()
        RxJavaPlugins.reset()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val a = open(MainActivity::class.java)
        // Items 4 and 8 are left out here because they open no fixed screen and are tested
        // separately.
        val screens = mapOf(
            1 to MenuActivity::class.java, 2 to OrderActivity::class.java, 3 to RestaurantsActivity::class.java,
            5 to ProfileActivity::class.java, 6 to PromotionsActivity::class.java, 7 to AboutActivity::class.java
        )
        for ((item, screen) in screens) {
            a.binding.drawer.openDrawer(GravityCompat.START, false)
            a.click(item)
            // Closing is animated, so the clock is advanced and then computeScroll and one more
            // idle settle the drawer before the closed check.
            main.idleFor(Duration.ofSeconds(1))
            a.binding.drawer.computeScroll()
            main.idle()
            assertFalse(a.binding.drawer.isDrawerOpen(GravityCompat.START))
            val started = shadowOf(a).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Items 1 to 5 start their screen with NEW_TASK and CLEAR_TASK, while items 6 and 7
            // use no flags. For example, item 3 expects both flags and item 7 expects 0.
            assertEquals(if (item < 6) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else 0, started.flags)
            // Only item 6 carries IS_NEWS set to true.
            assertEquals(item == 6, started.getBooleanExtra("IS_NEWS", false))
            // Each screen is titled with its item's name and has the drawer.
            val opened = Robolectric.buildActivity(screen, started).setup().get()
            // The title is entry item - 1 of nav_items, so item 3 is titled with the array's third
            // entry.
            assertEquals(a.resources.getStringArray(R.array.nav_items)[item - 1], opened.title)
            assertTrue(opened.findViewById<View>(R.id.drawer) is DrawerLayout)
        }
    }

    @Test
    fun optionClickSelectsIt() {
        val a = open(MainActivity::class.java)
        val (delivery, pickup) = listOf(R.id.optionDelivery, R.id.optionPickup).map { a.findViewById<View>(it) }
        // Delivery starts out selected, and clicking pickup moves the selection to it alone.
        assertTrue(delivery.isSelected)
        pickup.performClick()
        assertTrue(pickup.isSelected)
        assertFalse(delivery.isSelected)
    }

    @Test
    fun signInGoesHomeWhenAuthorizedElseToLoginFor110() {
        val a = open(MainActivity::class.java)
        // With a token, item 8 returns to MainActivity with CLEAR_TOP and SINGLE_TOP. With the
        // token cleared it starts AuthActivity for a result with request code 110.
        Preferences.authToken = "token"
        a.click(8)
        val home = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, home.flags)
        Preferences.authToken = null
        a.click(8)
        val login = shadowOf(a).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component!!.className)
        assertEquals(110, login.requestCode)
    }

    @Test
    fun currentScreenIsNotOpenedAgainAndNoListenerDoesNothing() {
        val a = open(MenuActivity::class.java)
        // MenuActivity is item 1's own screen, so clicking item 1 starts nothing.
        a.click(1)
        // A freshly built NavigationView has no listener attached, so clicking its child starts
        // nothing either.
        NavigationView(a).getChildAt(2).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun cartItemRefreshesAndShowsTheCartPricedFromTheServersMenuOnTheMainThread() {
        // Server menu item 1 costs 12.30. The cart holds two of item 1 and one of item 9, which is
        // not on the menu. The status therefore counts 1 item priced 2 × 12.30 = 24.60.
        Backend.menu += JSONObject("""{"id":1,"name":"Soup","price":"12.30"}""")
        val db = ((RuntimeEnvironment.getApplication() as App).getComponent() as AppComponent).database.get() as AppDatabase
        // Item 9 is not on the menu that the launcher loads.
        db.h().writableDatabase.execSQL("INSERT INTO cart (itemId, modifiers, count) VALUES (1, '[]', 2), (9, '[]', 1)")
        val a = open(MainActivity::class.java)
        val welcome = a.binding.status.text.toString()
        a.click(4)
        // After only the cart's looper is idled, the status still shows the welcome text, so the
        // cart's result is applied only once the main thread runs.
        shadowOf(a.createPresenter().cart.dispatcher.looper).idle()
        assertEquals(welcome, a.binding.status.text.toString())
        assertEquals("Cart: 1 items, \$24.60", a.loadedStatus())
    }

    @Test
    fun cartItemDoesNothingOnWebPages() {
        val a = open(WebViewActivity::class.java)
        val before = a.binding.status.text.toString()
        a.click(4)
        // On the web page screen the cart item leaves the status unchanged, even after both
        // loopers have run.
        assertEquals(before, a.loadedStatus())
    }
}
