package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

/** How the sign-in code reaches the user: an SMS, or a call whose number ends with the code. */
enum class AuthMethodType {
    @Json(name = "sms") SMS,
    @Json(name = "call") CALL
}
