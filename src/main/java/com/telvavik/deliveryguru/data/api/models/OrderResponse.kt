/*
 * The server's answer carrying one order under the JSON key order.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class OrderResponse(
    @Json(name = "order")
    val order: Order? = null
)
