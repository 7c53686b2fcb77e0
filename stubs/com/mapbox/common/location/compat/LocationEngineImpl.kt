// Stand-in for Mapbox's compat LocationEngineImpl (not served): c is its error lambda, which logs the error.
package com.mapbox.common.location.compat

import com.mapbox.common.location.LocationError

class LocationEngineImpl {
    companion object {
        @JvmStatic
        fun c(error: LocationError) {
            android.util.Log.w("Mapbox", "location engine: ${error.message}")
        }
    }
}
