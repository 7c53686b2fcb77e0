/*
 * The server's answer carrying one event, an id with a nullable title.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

class EventResponse(
    @Json(name = "event")
    val event: Event? = null
) {
    class Event(
        @Json(name = "id")
        val id: Long = 0,

        @Json(name = "title")
        val title: String? = null
    )
}
