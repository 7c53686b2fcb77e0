package fused

import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import tasks.TaskSource

/** Callback binder for a result: kind 0 a settings check, kind 1 a location. */
class ResultCallback(private val kind: Int, completion: TaskSource<Any?>) : CompletionCallback(null, completion) {
    fun deliver(status: Status, result: Any?) = complete(status, if (kind == 0) LocationSettingsResponse(result as LocationSettingsResult) else result)
}
