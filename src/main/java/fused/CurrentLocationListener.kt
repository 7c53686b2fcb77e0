package fused

import android.location.Location
import com.google.android.gms.location.LocationListener
import tasks.TaskSource

/** Completes a current-location request with the first location the client receives. */
class CurrentLocationListener(val client: FusedClientImpl, private val completion: TaskSource<Any?>) : LocationListener {
    override fun onLocationChanged(location: Location) {
        completion.trySetResult(location)
    }
}
