package fused

import android.app.PendingIntent
import android.location.Location
import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.f_2
import listener.ListenerNotifier

/** In-process stand-in of the fused location service binder: answers each call from its own state. */
class FusedService {
    /** The device's current fix, if any. */
    var location: Location? = null
        private set
    var locationEnabled = true
    /** Pending intents registered for updates. */
    val receivers = LinkedHashSet<PendingIntent>()
    private val waiting = ArrayList<ListenerHolder<Any>>()

    fun obtainData(): Parcel = Parcel.obtain()

    /** Runs the call; the reply holds a cancel token. */
    fun transact(data: Parcel, code: Int): Parcel {
        transactOneway(data, code)
        return Parcel.obtain().apply {
            writeStrongBinder(Binder())
            setDataPosition(0)
        }
    }

    fun transactOneway(data: Parcel, code: Int) {
        data.setDataPosition(0)
        when (code) {
            // Current location: the callback comes as a binder (87) or inside a registration (92).
            87, 92 -> {
                Parcels.readParcelable(data, f_2.CREATOR)
                val callback = if (code == 92) Parcels.readParcelable(data, UpdateRegistration.CREATOR)!!.callback else data.readStrongBinder()
                (callback as ResultCallback).deliver(Status.RESULT_SUCCESS, location)
            }
            89 -> {
                receivers.remove(Parcels.readParcelable(data, UpdateRegistration.CREATOR)!!.pendingIntent)
                (data.readStrongBinder() as CompletionCallback).complete(Status.RESULT_SUCCESS)
            }
            // Settings check: satisfied exactly when location is enabled.
            63 -> {
                Parcels.readParcelable(data, LocationSettingsRequest.CREATOR)
                val status = if (locationEnabled) Status.RESULT_SUCCESS else Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
                val states = LocationSettingsStates(locationEnabled, locationEnabled, false, true, true, false)
                (data.readStrongBinder() as ResultCallback).deliver(status, LocationSettingsResult(status, states))
            }
        }
        data.recycle()
    }

    fun sendUpdate(request: UpdateRequest) {
        request.pendingIntent?.let { if (request.op == 2) receivers.remove(it) else receivers.add(it) }
        request.callback.complete(Status.RESULT_SUCCESS)
    }

    /** Hands the next fix (the current one, if known) to the LocationListener in [holder]. */
    fun awaitLocation(holder: ListenerHolder<Any>) {
        waiting.add(holder)
        location?.let { update(it) }
    }

    /** A new fix: it becomes the current one and reaches every waiting listener once. */
    fun update(fix: Location) {
        location = fix
        val due = waiting.toList()
        waiting.clear()
        for (holder in due) {
            holder.notifyListener(object : ListenerNotifier {
                override fun deliverCallback(listener: Any?) = (listener as LocationListener).onLocationChanged(fix)

                override fun onReset() {}
            })
        }
    }
}
