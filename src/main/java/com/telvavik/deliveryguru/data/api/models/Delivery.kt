/*
 * Payment methods offered for delivery, read from the key payment_methods.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class Delivery(
    @Json(name = "payment_methods")
    val paymentMethods: List<PaymentMethod> = emptyList()
)
