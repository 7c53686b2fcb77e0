package repository

import com.telvavik.deliveryguru.data.api.models.Order
import io.reactivex.functions.Consumer

/** Kind 1 stores the recomputed active orders in the repository. */
class ActiveOrdersConsumer(val repository: ActiveOrdersRepository, val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        repository.activeOrders.onNext(value as List<Order>)
    }
}
