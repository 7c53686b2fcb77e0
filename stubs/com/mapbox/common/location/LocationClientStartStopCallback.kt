// Stand-in for Mapbox's LocationClientStartStopCallback (not served): called with the error, or null on success.
package com.mapbox.common.location

fun interface LocationClientStartStopCallback {
    fun run(error: LocationError?)
}
