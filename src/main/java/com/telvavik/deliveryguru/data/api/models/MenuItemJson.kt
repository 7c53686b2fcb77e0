/*
 * A menu item from the server: id, nullable name and price held as an exact BigDecimal.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

class MenuItemJson(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "price")
    val price: BigDecimal = BigDecimal.ZERO
)
