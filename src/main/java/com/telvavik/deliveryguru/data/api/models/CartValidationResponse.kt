package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** The server's check of the cart: whether it can be ordered as it is. */
class CartValidationResponse(
    @Json(name = "valid")
    val valid: Boolean = false
)
