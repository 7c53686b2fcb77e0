/*
 * Moshi picks these two functions only for LocalDateTime values marked @IsoDateTime; unmarked
 * values go to other adapters.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** LocalDateTime marked @IsoDateTime as an ISO-8601 string. */
object IsoLocalDateTimeJsonAdapter {
    /**
     * A value with an offset or zone, such as a trailing Z, fails with DateTimeParseException.
     */
    @FromJson
    @IsoDateTime
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(@IsoDateTime value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
