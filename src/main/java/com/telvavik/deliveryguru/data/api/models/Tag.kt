/*
 * Holds a tag id and an optional name, defaulting to 0 and null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class Tag(

    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "name")
    val name: String? = null

)
