// Stand-in for Mapbox's TelemetryUtilsResponseCallback (not served): called with the error, or null on success.
package com.mapbox.common

fun interface TelemetryUtilsResponseCallback {
    fun run(error: EventsServiceError?)
}
