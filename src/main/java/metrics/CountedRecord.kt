/*
 * Parcels a named count with its timestamp; only the name is optional and is left out when null.
 */
package metrics

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class CountedRecord(val name: String?, val value: Int, val time: Long) : SafeRecord() {
    /**
     * Field ids follow the wire layout, not constructor order: time is field 2 and value is field
     * 3.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        name?.let { W.writeString(p, 1, it, false) }
        W.writeLong(p, 2, time)
        W.writeInt(p, 3, value)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(18)
    }
}
