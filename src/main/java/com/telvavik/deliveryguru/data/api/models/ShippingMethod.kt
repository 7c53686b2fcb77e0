/*
 * A shipping option: id, name, and its type mapped from "delivery" or "pickup" by ShippingType's
 * JSON names.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

class ShippingMethod(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "type")
    val type: ShippingType? = null,

    @Json(name = "name")
    val name: String? = null
)
