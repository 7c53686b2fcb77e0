package fused

import clientbase.BaseClient
import com.google.android.gms.common.Feature
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationRequest
import tasks.TaskSource

/** The fused location client, connected to [service]. */
class FusedClientImpl(features: Array<Feature>?, service: FusedService) : BaseClient(features, service) {
    /** Completes with the service's last location, or null when there is none young enough for the request. */
    fun submitRequest(request: LastLocationRequest?, completion: TaskSource<Any?>) {
        val location = (service() as FusedService).location
        completion.setResult(location?.takeIf { request == null || System.currentTimeMillis() - it.time <= request.maxUpdateAgeMillis })
    }

    /** Registers the listener held by [listener] for the next location; [source] completes once registered. */
    fun requestCurrentLocation(listener: LocationListenerWrapper, request: LocationRequest, source: TaskSource<Any?>) {
        (service() as FusedService).awaitLocation(listener.holder)
        source.setResult(null)
    }
}
