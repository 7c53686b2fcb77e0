package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonQualifier

/** Marks a LocalDateTime read and written as an ISO-8601 string. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IsoDateTime
