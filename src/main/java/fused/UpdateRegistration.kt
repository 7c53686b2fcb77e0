/*
 * Carries a location-updates registration through a Parcel. writeToParcel and CREATOR must keep
 * the same field order: kind, listener binder, callback binder, pending intent, then
 * location-callback binder. FusedService reads it for code 89, to drop the pendingIntent from its
 * receivers, and for code 92, to answer the ResultCallback.
 */
package fused

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/** Who receives location updates: a listener or callback binder, a result [callback] or a [pendingIntent]. */
class UpdateRegistration(
    val kind: Int, private val listener: IBinder?, val callback: ResultCallback?, val pendingIntent: PendingIntent?, private val locationCallback: IBinder?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(kind)
        p.writeStrongBinder(listener)
        p.writeStrongBinder(callback)
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, p)
        p.writeStrongBinder(locationCallback)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateRegistration> {
            // Casting the read binder to ResultCallback holds only when the binder written was
            // that same in-process ResultCallback object.
            override fun createFromParcel(p: Parcel) = UpdateRegistration(
                p.readInt(), p.readStrongBinder(), p.readStrongBinder() as ResultCallback?,
                PendingIntent.readPendingIntentOrNullFromParcel(p), p.readStrongBinder()
            )

            override fun newArray(size: Int) = arrayOfNulls<UpdateRegistration>(size)
        }
    }
}
