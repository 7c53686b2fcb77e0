package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** A saved payment card. */
class Card(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "mask")
    val mask: String? = null
)
