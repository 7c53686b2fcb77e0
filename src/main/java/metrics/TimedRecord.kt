/*
 * Parcels a named, timestamped entry whose params are a nested BundleWrapper, so its bundle sits
 * under field 2 inside the frame of field 3.
 */
package metrics

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class TimedRecord(val name: String?, val params: BundleWrapper?, val origin: String?, val time: Long) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        name?.let { W.writeString(p, 2, it, false) }
        params?.let { W.writeParcelable(p, 3, it, flags, false) }
        origin?.let { W.writeString(p, 4, it, false) }
        // time is always written, even when it is zero.
        W.writeLong(p, 5, time)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(17)
    }
}
