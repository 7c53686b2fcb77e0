/*
 * The server's restaurant list under the key restaurants; each restaurant is an id and a nullable
 * name.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class RestaurantsResponse(
    @Json(name = "restaurants")
    val restaurants: List<Restaurant> = emptyList()
) {
    class Restaurant(
        @Json(name = "id")
        val id: Long = 0,

        @Json(name = "name")
        val name: String? = null
    )
}
