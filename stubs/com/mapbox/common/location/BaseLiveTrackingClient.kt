// Stand-in for Mapbox's BaseLiveTrackingClient (not served): a and c are its start/stop result lambdas, which log an error.
package com.mapbox.common.location

class BaseLiveTrackingClient {
    companion object {
        @JvmStatic
        fun a(error: LocationError?) {
            if (error != null) android.util.Log.w("Mapbox", "start: ${error.message}")
        }

        @JvmStatic
        fun c(error: LocationError?) {
            if (error != null) android.util.Log.w("Mapbox", "stop: ${error.message}")
        }
    }
}
