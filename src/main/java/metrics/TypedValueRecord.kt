/*
 * Parcels one typed value with its name and time. Each value slot is a boxed field that is written
 * only when non-null, so an unset slot leaves no field rather than a zero.
 */
package metrics

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class TypedValueRecord(
    val type: Int,
    val name: String?,
    val time: Long,
    val longValue: Long?,
    val floatValue: Float?,
    val text: String?,
    val origin: String?,
    val doubleValue: Double?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        // type is always written as field 1, even when no value slot is set.
        W.writeInt(p, 1, type)
        name?.let { W.writeString(p, 2, it, false) }
        W.writeLong(p, 3, time)
        longValue?.let { W.writeLongObject(p, 4, it, false) }
        floatValue?.let { W.writeFloatObject(p, 5, it, false) }
        text?.let { W.writeString(p, 6, it, false) }
        origin?.let { W.writeString(p, 7, it, false) }
        doubleValue?.let { W.writeDoubleObject(p, 8, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(20)
    }
}
