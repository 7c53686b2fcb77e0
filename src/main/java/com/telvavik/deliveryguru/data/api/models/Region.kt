package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** A delivery region with its phone; working tells whether its restaurants are open now. */
data class Region(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "phone") val phone: String = "",
    @Json(name = "restaurants_working") val working: Boolean = false
) {
    fun restaurantsWorking() = working
}
