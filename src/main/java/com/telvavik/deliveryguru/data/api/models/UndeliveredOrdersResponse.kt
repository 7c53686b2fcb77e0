/*
 * Wraps the orders list, where each nested entry carries only an Int id.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class UndeliveredOrdersResponse(

    @Json(name = "orders")
    val orders: List<UndeliveredOrder> = listOf()

) {
    class UndeliveredOrder(
        @Json(name = "id")
        val id: Int = 0
    )
}
