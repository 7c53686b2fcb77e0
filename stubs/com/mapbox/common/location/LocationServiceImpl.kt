// Stand-in for Mapbox's LocationServiceImpl (not served): a is its error lambda, which logs the error.
package com.mapbox.common.location

class LocationServiceImpl {
    companion object {
        @JvmStatic
        fun a(error: LocationError): Any? = android.util.Log.w("Mapbox", "location service: ${error.message}")
    }
}
