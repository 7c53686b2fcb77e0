/*
 * A feedback reason from the server: id and nullable display name.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

class FeedbackReason(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "name")
    val name: String? = null
)
