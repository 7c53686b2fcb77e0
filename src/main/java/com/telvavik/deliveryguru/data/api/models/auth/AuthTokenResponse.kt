/*
 * The server's auth token, read from the key auth_token.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class AuthTokenResponse(
    @Json(name = "auth_token")
    val authToken: String = ""
)
