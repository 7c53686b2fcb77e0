package fused

import android.app.PendingIntent

/** An update request for the service: [op] 2 removes [pendingIntent] from the receivers, others add it; [callback] hears the status. */
class UpdateRequest(
    val op: Int, request: Any?, listener: Any?, locationCallback: Any?,
    val pendingIntent: PendingIntent?, val callback: StatusCallback, tag: Any?
)
