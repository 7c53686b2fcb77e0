package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

/** The server's cart calculation; its context object goes back to the server unchanged. */
class CalculatorResponse(@Json(name = "server_context") val serverContext: ServerContext? = null) {
    class ServerContext(val values: Map<String, Any?>)

    object ServerContextJsonAdapter {
        @FromJson
        fun fromJson(values: Map<String, Any?>) = ServerContext(values)

        @ToJson
        fun toJson(context: ServerContext) = context.values
    }
}
