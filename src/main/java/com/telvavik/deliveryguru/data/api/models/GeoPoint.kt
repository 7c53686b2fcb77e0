package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A point on the map; JSON writes it as [latitude, longitude]. */
class GeoPoint(val latitude: Double, val longitude: Double) {
    object JsonAdapter {
        @FromJson
        fun fromJson(values: List<Double>) = GeoPoint(values[0], values[1])

        @ToJson
        fun toJson(point: GeoPoint) = listOf(point.latitude, point.longitude)
    }
}
