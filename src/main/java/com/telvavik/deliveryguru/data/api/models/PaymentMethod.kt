/*
 * A payment method as sent: a type code and a display name.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PaymentMethod(
    @Json(name = "type")
    val type: String? = null,

    @Json(name = "name")
    val name: String? = null
)
