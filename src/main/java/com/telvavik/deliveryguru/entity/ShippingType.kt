/*
 * How an order is received, read from the JSON strings delivery or pickup.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class ShippingType {
    @Json(name = "delivery") DELIVERY,
    @Json(name = "pickup") PICKUP
}
