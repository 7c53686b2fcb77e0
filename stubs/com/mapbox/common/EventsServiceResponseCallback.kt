// Stand-in for Mapbox's EventsServiceResponseCallback (not served): called with the error, or null on success.
package com.mapbox.common

fun interface EventsServiceResponseCallback {
    fun run(error: EventsServiceError?)
}
