/*
 * Runs CartViewModel over the app's real database and a two-item menu, writing cart rows with raw
 * SQL and then checking what a refresh keeps in memory, what it leaves or deletes in the table,
 * and the priced sum. Pizza (id 1, base 300) has modifiers 11 at 40 and 12 at 350; cola (id 3)
 * costs 90.
 */
package app.cart

import android.os.Handler
import android.os.Looper
import app.cart.data.CartModifier
import app.cart.data.CartRecord
import app.di.AppComponent
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.database.AppDatabase
import menu.MenuItem
import menu.MenuItem.Modifier
import menu.MenuItem.ModifierGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    private val db = ((RuntimeEnvironment.getApplication() as App).getComponent() as AppComponent).database.get() as AppDatabase
    private val pizza = MenuItem(1, BigDecimal(300), modifierGroups = listOf(ModifierGroup(listOf(
        Modifier(11, "Cheese", false, BigDecimal(40)), Modifier(12, "Large", true, BigDecimal(350))))))
    private val cola = MenuItem(3, BigDecimal(90))
    private val cart = CartViewModel(CartViewModel.CartRepository(db), CartViewModel.MenuDataSource(
        CartViewModel.MenuItemStore(listOf(pizza, cola))), Handler(Looper.getMainLooper()))

    private fun insert(itemId: Long, modifiers: String?, count: Int) =
        db.h().writableDatabase.execSQL("INSERT INTO cart (itemId, modifiers, count) VALUES (?, ?, ?)", arrayOf(itemId, modifiers, count))

    private fun rows() = db.h().readableDatabase.rawQuery("SELECT itemId FROM cart ORDER BY id", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    /**
     * The view model posts to a main-looper Handler, so its results land only once the paused
     * looper is idled.
     */
    private fun run(task: CartRefreshTask) {
        task.call()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refreshLoadsTheCartTableAndPricesIt() {
        insert(1, """[{"id":11,"amount":2}]""", 2)
        run(CartRefreshTask(cart, 0))
        assertEquals(listOf(CartModifier(11, 2)), cart.cartItems.single().cartRecord.modifiers)
        // 760 matches (300 + 2 × 40) × 2: the base plus two of modifier 11, times a count of 2.
        assertEquals(BigDecimal(760), cart.summary().sum)
    }

    @Test
    fun unknownItemsStayStoredAndStaleOrMissingModifiersAreDropped() {
        insert(1, """[{"id":99},{"id":12}]""", 1)
        insert(2, "[]", 1)
        insert(3, null, 1)
        run(CartRefreshTask(cart, 0))
        // Item 2 has no menu entry, so it is left out of memory but, as rows() shows, stays in the
        // table.
        assertEquals(listOf(1L, 3L), cart.cartItems.map { it.cartRecord.itemId })
        // The unknown modifier 99 is dropped and 12 keeps its default amount; item 3's null
        // modifiers become an empty list.
        assertEquals(listOf(CartModifier(12)), cart.cartItems[0].cartRecord.modifiers)
        assertEquals(emptyList<CartModifier>(), cart.cartItems[1].cartRecord.modifiers)
        assertEquals(listOf(1L, 2L, 3L), rows())
    }

    @Test
    fun refreshCleansUpCountsOfZeroOrLessFromStorageThenMemoryAndDoesNotPriceThem() {
        insert(1, "[]", 0)
        insert(3, "[]", 1)
        insert(3, "[]", -1)
        cart.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3L), cart.cartItems.map { it.cartRecord.itemId })
        assertEquals(listOf(3L), rows())
        // Only the cola row with count 1 is priced, giving 90.
        assertEquals(BigDecimal(90), cart.summary().sum)
    }

    @Test
    fun priceIsFixedBaseOrModifiersTotalAndAvailabilityFollowsDeletionAndMenu() {
        val record = CartRecord(1, 1, listOf(CartModifier(11), CartModifier(12)), 1)
        // An explicit itemPrice wins over anything the modifiers give.
        assertEquals(BigDecimal(99), CartItem(record, pizza, itemPrice = BigDecimal(99)).getPrice())
        // 390 is 40 + 350, the prices of the two modifiers.
        assertEquals(BigDecimal(390), CartItem(record, pizza).getPrice())
        // Cola's menu entry has no modifier groups, so the record's 11 and 12 add nothing and its
        // price is the base 90.
        assertEquals(BigDecimal(90), CartItem(record, cola).getPrice())
        assertTrue(CartItem(record, cola).isAvailable())
        assertFalse(CartItem(record, cola, isDeleted = true).isAvailable())
        assertFalse(CartItem(record, MenuItem(3, BigDecimal.ONE, isUnavailable = true)).isAvailable())
    }
}
