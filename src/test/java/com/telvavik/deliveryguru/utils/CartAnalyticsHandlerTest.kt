/*
 * Checks the analytics that the cart sends: CartAnalyticsHandler, built from a CartViewModel and
 * an integer kind and called with a region, and CartClosedAnalytics. The view model is wired to
 * the app's real database, a menu store that holds one item and a main-thread Handler. As the
 * tests show, kind 0 logs "opened cart", kind 1 logs "get to checkout pressed", kind 2 reloads
 * cart items from the database and kind 3 emits Signal on the cart events subject. Event
 * parameters come from the cart items, the calculator result, the region's working flag and the
 * saved geo zone.
 */
package com.telvavik.deliveryguru.utils

import android.os.Handler
import android.os.Looper
import app.cart.CalculatorResult
import app.cart.Cart
import app.cart.CartItem
import app.cart.CartViewModel
import app.cart.data.CartRecord
import app.di.AppComponent
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.cartmanager.Discount
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.database.AppDatabase
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CartAnalyticsHandlerTest {
    /**
     * The database from the application's component, so rows written here are the ones the cart
     * repository reads.
     */
    private val db = ((RuntimeEnvironment.getApplication() as App).getComponent() as AppComponent).database.get() as AppDatabase
    private val cola = MenuItem(3, BigDecimal(90))
    private val cart = CartViewModel(CartViewModel.CartRepository(db),
        CartViewModel.MenuDataSource(CartViewModel.MenuItemStore(listOf(cola))), Handler(Looper.getMainLooper()))
    private val open = Region(working = true)

    /**
     * Clears the recorded events, runs the handler and requires exactly one event; single() throws
     * if none or several were logged.
     */
    private fun logged(handler: (Any?) -> Unit, region: Region?) = Analytics.events.run {
        clear()
        handler(region)
        single().let { listOf(it.name, it.params) }
    }

    @Test
    fun kindsLogOpenedAndCheckoutThenRefreshAndSignal() {
        // commit() writes synchronously, so the handler reads zone 4 and reports it as GeoZoneId
        // 4L.
        AppPreferences.prefs.edit().putLong("LAST_GEO_ZONE_ID", 4).commit()
        cart.cartItems = listOf(CartItem(CartRecord(1, 3, emptyList(), 2), cola))
        // The third amount, 160, is reported as Sum; the first discount gives DiscountPercent 10,
        // DiscountName and DiscountTotal 20.
        cart.cart = Cart(cart.cartItems, CalculatorResult(BigDecimal(180), BigDecimal(20), BigDecimal(160), BigDecimal.ZERO,
            listOf(Discount("Happy hour", BigDecimal(20), 10, emptyList())), 0f, 0f, emptyList<Any>()), null)
        // MenuItemQuantity counts cart lines, not units: one line with count 2 gives 1.
        assertEquals(listOf("opened cart", mapOf("isWorkingHours" to 1, "MenuItemQuantity" to 1, "isCheckoutAvailable" to 1,
            "GeoZoneId" to 4L, "Sum" to BigDecimal(160), "isDiscountAvailable" to 1, "DiscountPercent" to 10,
            "DiscountName" to "Happy hour", "DiscountTotal" to BigDecimal(20))), logged(CartAnalyticsHandler(cart, 0), open))
        assertEquals(listOf("get to checkout pressed", mapOf("isCheckoutAvailable" to 1, "isButtonActive" to 1)),
            logged(CartAnalyticsHandler(cart, 1), open))
        assertEquals(listOf("cart closed by empty state", mapOf("isWorkingHours" to 1, "WayOut" to "BySwipe")),
            logged(CartClosedAnalytics(true), open))

        // The row is written straight to the table, so only kind 2 reloading from the database can
        // bring count 5 into the view model; the reload finishes after the main looper idles.
        db.h().writableDatabase.execSQL("INSERT INTO cart (itemId, modifiers, count) VALUES (3, '[]', 5)")
        CartAnalyticsHandler(cart, 2)(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5), cart.cartItems.map { it.cartRecord.count })
        // The test observer is attached before kind 3 runs, so its Signal is captured.
        val events = cart.events.subject.test()
        CartAnalyticsHandler(cart, 3)(null)
        events.assertValue(Signal)
    }

    @Test
    fun closedRestaurantsNoZoneAndNoDiscountReportZerosAndNulls() {
        // With no saved zone, GeoZoneId is reported as null.
        AppPreferences.prefs.edit().remove("LAST_GEO_ZONE_ID").commit()
        val closed = Region(working = false)
        cart.cartItems = listOf(CartItem(CartRecord(1, 3, emptyList(), 2), cola))
        // A closed region gives isWorkingHours 0 and isCheckoutAvailable 0; with no cart
        // calculation, Sum is zero and only isDiscountAvailable 0 is sent, without percent, name
        // or total.
        assertEquals(listOf("opened cart", mapOf("isWorkingHours" to 0, "MenuItemQuantity" to 1, "isCheckoutAvailable" to 0,
            "GeoZoneId" to null, "Sum" to BigDecimal.ZERO, "isDiscountAvailable" to 0)), logged(CartAnalyticsHandler(cart, 0), closed))
        // A deleted item alone makes checkout unavailable and the button inactive, even in an open
        // region.
        cart.cartItems = listOf(CartItem(CartRecord(1, 3, emptyList(), 2), cola, isDeleted = true))
        assertEquals(listOf("get to checkout pressed", mapOf("isCheckoutAvailable" to 0, "isButtonActive" to 0)),
            logged(CartAnalyticsHandler(cart, 1), open))
        // The flag picks the exit path: true gives "BySwipe", false gives "ByCounter".
        assertEquals(listOf("cart closed by empty state", mapOf("isWorkingHours" to 0, "WayOut" to "ByCounter")),
            logged(CartClosedAnalytics(false), closed))
    }
}
