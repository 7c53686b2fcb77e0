package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** Settings of the current region. */
class RegionSettings(
    @Json(name = "region_id")
    val regionId: Long = 0,

    @Json(name = "phone")
    val phone: String = "",

    @Json(name = "min_order_sum")
    val minOrderSum: Int = 0
)
