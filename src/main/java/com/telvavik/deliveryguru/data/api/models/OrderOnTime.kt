/*
 * Whether timed orders are on, with their minimum lead in minutes.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class OrderOnTime(
    @Json(name = "enabled")
    val enabled: Boolean = false,

    @Json(name = "min_minutes")
    val minMinutes: Int = 0
)
