/*
 * One opening period as sent, with from and to kept as raw strings.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class WorkingHour(
    @Json(name = "from")
    val from: String? = null,

    @Json(name = "to")
    val to: String? = null
)
