// Stand-in for Mapbox's FlushOperationResultCallback (not served).
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None

fun interface FlushOperationResultCallback {
    fun run(result: Expected<String, None>)
}
