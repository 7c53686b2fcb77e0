package startup

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.UndeliveredOrdersResponse
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * Rx functions by kind: 3 combines loaded orders, status changes and a refresh into the orders
 * still under way; 8 tells whether the server lists undelivered orders; 9 logs that answer.
 */
class StartupMappers(val kind: Int) : Function3<Any, Any, Any, Any>, Function<Any, Any>, Consumer<Any> {
    constructor(kind: Int, flag: Boolean) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun apply(orders: Any, statuses: Any, refresh: Any): Any = (orders as List<Order>).filter {
        val status = (statuses as Map<Long, String>)[it.id] ?: it.status
        status != "delivered" && status != "cancelled"
    }

    override fun apply(value: Any): Any = (value as UndeliveredOrdersResponse).orders.isNotEmpty()

    override fun accept(value: Any) {
        android.util.Log.d("StartupMappers", "has active orders: $value")
    }
}
