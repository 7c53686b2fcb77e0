/*
 * The push token as the JSON body {"token": value}; the data class compares by token.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class PushTokenJson(@Json(name = "token") val token: String)
