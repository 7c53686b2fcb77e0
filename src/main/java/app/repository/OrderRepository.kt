package app.repository

import api.ApiService
import app.order.rx

class OrderRepository(val api: ApiService) {
    val ordersStore = OrdersStore()

    /** The user's orders not yet delivered, as the server keeps them. */
    inner class OrdersStore {
        fun getData() = api.getActiveOrders().rx()
    }
}
