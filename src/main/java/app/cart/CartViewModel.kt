package app.cart

import android.os.Handler
import api.ApiService
import api.CallSingle
import app.cart.data.CartRecord
import app.cart.data.MenuItem
import com.telvavik.deliveryguru.cartmanager.Discount
import com.telvavik.deliveryguru.data.database.AppDatabase
import io.reactivex.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import storage.Converters
import java.math.BigDecimal

/**
 * The cart manager (screens name it cart.Cart): the records of the `cart` table matched to the
 * menu, and the last calculation. Loads, cleanups and calculations run on [dispatcher] in the
 * order they are posted.
 */
class CartViewModel(val cartRepository: CartRepository, val menuDataSource: MenuDataSource, val dispatcher: Handler) {
    var cartItems: List<CartItem> = emptyList()
    var cart = Cart(emptyList(), null, null)
    val events = Events()

    /** Loads and prices the cart, then drops the rows whose count is 0 or less. */
    fun refresh() {
        CartRefreshTask(this, 0).call()
        CartRefreshTask(this, 1).call()
    }

    /** Prices the available items with a count above 0 (price times count) once the work posted before has run. */
    fun recalculate() {
        dispatcher.post {
            val items = cartItems
            val total = items.filter { it.isAvailable() && it.cartRecord.count > 0 }
                .fold(BigDecimal.ZERO) { sum, item -> sum + item.getPrice() * item.cartRecord.count.toBigDecimal() }
            cart = Cart(items, CalculatorResult(total, BigDecimal.ZERO, total, BigDecimal.ZERO, emptyList<Discount>(), 0f, 0f, emptyList<Any>()), null)
        }
    }

    fun summary() = cart.calculatorResult.let {
        Summary(it?.discountsList.orEmpty().filterIsInstance<Discount>(), it?.totalPrice ?: BigDecimal.ZERO)
    }

    class Summary(val discounts: List<Discount>, val sum: BigDecimal)

    /** The cart's event subject. */
    class Events {
        val subject: PublishSubject<Any> = PublishSubject.create()

        fun onNext(value: Any) = subject.onNext(value)
    }

    /** The `cart` table of the app's database. */
    class CartRepository(val database: AppDatabase) {
        // The type converter the database was built with; its JSON engine reads the modifiers column.
        fun serializer() = database.j[Converters::class.java] as Converters

        fun delete(record: CartRecord) {
            database.h().writableDatabase.delete("cart", "id = ?", arrayOf(record.id.toString()))
        }
    }

    class MenuDataSource(val itemsStore: MenuItemStore)

    /** The menu's items by id; the app holds one (AppState.menu), filled from the server's menu by [load]. */
    class MenuItemStore(items: List<MenuItem>) {
        @Volatile
        private var byId = items.associateBy { it.id }

        fun findById(id: Long) = byId[id]

        fun load(api: ApiService): Completable = CallSingle.of(api.getMenu())
            .doOnSuccess { menu -> byId = menu.map { MenuItem(it.id, it.price) }.associateBy { it.id } }
            .ignoreElement()
    }
}
