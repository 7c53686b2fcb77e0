/*
 * Converts unmarked LocalDateTime values through one fixed pattern, with a space between date and
 * time.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** LocalDateTime as the server writes it: "yyyy-MM-dd HH:mm:ss". */
object LocalDateTimeJsonAdapter {
    /**
     * Immutable, so one formatter serves every call.
     */
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * A value with a 'T' separator or fractional seconds fails with DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, format)

    /**
     * Writes whole seconds only; any fraction of a second is dropped.
     */
    @ToJson
    fun toJson(value: LocalDateTime): String = format.format(value)
}
