package com.telvavik.deliveryguru.data.api.models.geo

import com.squareup.moshi.Json

/** The address the server finds for a point. */
class GeoCodeReverseResponse(
    @Json(name = "city")
    val city: String? = null,

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "building")
    val building: String? = null,

    @Json(name = "latitude")
    val latitude: Double = 0.0,

    @Json(name = "longitude")
    val longitude: Double = 0.0
)
