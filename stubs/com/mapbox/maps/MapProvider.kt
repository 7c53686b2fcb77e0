// Stand-in for Mapbox's MapProvider (not served): a and b are its flush-result lambdas, which log a failed flush.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None

object MapProvider {
    @JvmStatic
    fun a(result: Expected<String, None>) {
        result.error?.let { android.util.Log.w("Mapbox", "flush: $it") }
    }

    @JvmStatic
    fun b(result: Expected<String, None>) {
        result.error?.let { android.util.Log.w("Mapbox", "flush events: $it") }
    }
}
