/*
 * A client's account status, read from the JSON strings active or blocked.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class ClientStatus {
    @Json(name = "active") ACTIVE,
    @Json(name = "blocked") BLOCKED
}
