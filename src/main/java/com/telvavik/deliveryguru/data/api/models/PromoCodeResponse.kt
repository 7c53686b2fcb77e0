/*
 * The server's answer with a promo code, nullable, under promo_code.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromoCodeResponse(
    @Json(name = "promo_code")
    val promoCode: String? = null
)
