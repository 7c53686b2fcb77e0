// Stand-in for Mapbox's GoogleLiveTrackingClient (not served): f is its error lambda, i the default ResolveSkipInvalidVersion (no skipping).
package com.mapbox.common.location

class GoogleLiveTrackingClient {
    companion object {
        fun interface ResolveSkipInvalidVersion {
            fun invoke(): Boolean
        }

        @JvmStatic
        fun f(error: LocationError): Any? = android.util.Log.w("Mapbox", "google tracking: ${error.message}")

        @JvmStatic
        fun i(): Boolean = false
    }
}
