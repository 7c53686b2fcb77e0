package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

/** The order being put together: how it is shipped and paid, the card and the delivery address. */
class OrderDetails(
    @Json(name = "shipping_type")
    val shippingType: ShippingType = ShippingType.DELIVERY,

    @Json(name = "payment_method")
    val paymentMethod: PaymentMethod? = null,

    @Json(name = "card")
    var card: Card? = null,

    @Json(name = "address")
    val address: Address? = null
) {
    class Address(
        @Json(name = "coordinates")
        val coordinates: Coordinates? = null
    )

    class Coordinates(
        @Json(name = "latitude")
        val latitude: Double = 0.0,

        @Json(name = "longitude")
        val longitude: Double = 0.0
    )
}
