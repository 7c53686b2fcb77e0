/*
 * Each entry pairs a machine code with a readable title; either may be null, so readers need a
 * fallback.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/** The server's error body: {"errors": [{"code", "title"}]}. */
class ErrorResponse(
    @Json(name = "errors")
    val errors: List<Item> = emptyList()
) {
    class Item(
        @Json(name = "code")
        val code: String? = null,

        @Json(name = "title")
        val title: String? = null
    )
}
