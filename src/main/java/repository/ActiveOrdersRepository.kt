package repository

import com.telvavik.deliveryguru.data.api.models.Order
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The orders still under way, recomputed from the loaded orders, their status changes and refreshes. */
class ActiveOrdersRepository {
    class OrdersStorage {
        val orders: BehaviorSubject<List<Order>> = BehaviorSubject.createDefault(emptyList())
        val updates: Observable<List<Order>> get() = orders
    }

    /** Statuses pushed for orders, by order id; they override the loaded status. */
    class StatusStorage {
        val statuses: BehaviorSubject<Map<Long, String>> = BehaviorSubject.createDefault(emptyMap())
        val changes: Observable<Map<Long, String>> get() = statuses
    }

    class Refresher {
        private val ticks = BehaviorSubject.createDefault(0L)
        fun refresh() = ticks.onNext(ticks.value!! + 1)
        fun observe(): Observable<Long> = ticks
    }

    val ordersStorage = OrdersStorage()
    val statusStorage = StatusStorage()
    val refresher = Refresher()
    val activeOrders: BehaviorSubject<List<Order>> = BehaviorSubject.create()
}
