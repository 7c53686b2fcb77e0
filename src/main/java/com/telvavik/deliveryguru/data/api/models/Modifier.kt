/*
 * One item modifier from the server: id, name, extra price as BigDecimal, and the master flag as
 * sent.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

class Modifier(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "master")
    val master: Boolean = false,

    @Json(name = "price")
    val price: BigDecimal = BigDecimal.ZERO
)
