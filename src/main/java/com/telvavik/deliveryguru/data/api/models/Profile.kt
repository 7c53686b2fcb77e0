/*
 * The customer profile from the server: numeric id, and nullable name and phone.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class Profile(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "phone")
    val phone: String? = null
)
