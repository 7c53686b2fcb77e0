/*
 * Wraps an optional PendingIntent as parcelable field 1 and passes the write flags through; a null
 * intent leaves only the empty frame.
 */
package payload

import android.app.PendingIntent
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class IntentRecord(val intent: PendingIntent?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) { intent?.let { W.writeParcelable(p, 1, it, flags, false) } }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(11)
    }
}
