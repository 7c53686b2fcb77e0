// Stand-in for Mapbox's AndroidLiveTrackingClient (not served): e is its error-handling lambda, which logs the error.
package com.mapbox.common.location

class AndroidLiveTrackingClient {
    companion object {
        @JvmStatic
        fun e(error: LocationError): Any? = android.util.Log.w("Mapbox", "live tracking: ${error.message}")
    }
}
