package fused

import android.os.Binder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import tasks.TaskSource

/** Callback binder the service answers on: success completes with the result, any other status fails with ApiException. */
open class CompletionCallback(private val result: Any?, private val completion: TaskSource<Any?>) : Binder() {
    fun complete(status: Status, value: Any? = result) {
        if (status.isSuccess) completion.trySetResult(value) else completion.trySetException(ApiException(status))
    }
}
