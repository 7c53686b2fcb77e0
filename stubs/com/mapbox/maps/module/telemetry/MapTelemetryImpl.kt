// Stand-in for Mapbox's MapTelemetryImpl (not served): a, b and c are its send-result lambdas, which log an error.
package com.mapbox.maps.module.telemetry

import com.mapbox.common.EventsServiceError

class MapTelemetryImpl {
    companion object {
        @JvmStatic
        fun a(error: EventsServiceError?) = log("turnstile", error)

        @JvmStatic
        fun b(error: EventsServiceError?) = log("event", error)

        @JvmStatic
        fun c(error: EventsServiceError?) = log("telemetry", error)

        private fun log(what: String, error: EventsServiceError?) {
            if (error != null) android.util.Log.w("Mapbox", "$what: ${error.message}")
        }
    }
}
