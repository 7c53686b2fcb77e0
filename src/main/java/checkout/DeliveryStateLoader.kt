package checkout

import app.geo.GeoAddress
import app.orders.OrderPresenter
import io.reactivex.functions.Consumer

/** Keeps the resolved address of the start routing, with whether it is for delivery. */
class DeliveryStateLoader(val presenter: OrderPresenter, val delivery: Boolean) : Consumer<Any> {
    class State(val address: GeoAddress, val delivery: Boolean)

    override fun accept(address: Any) {
        state = State(address as GeoAddress, delivery)
    }

    companion object {
        @Volatile
        var state: State? = null
    }
}
