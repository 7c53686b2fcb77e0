/*
 * Parcels a flat record of 32 fields, grouped by type so that each writer call runs in a loop over
 * (field id, value) pairs. Writes go type by type rather than in id order, so the order of fields
 * in the parcel differs from the order of their ids.
 */
package metrics

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

// Each property is named after its field id.
class DetailedRecord(
    val text2: String?, val text3: String?, val text4: String?, val text5: String?,
    val time6: Long, val time7: Long, val text8: String?, val flag9: Boolean, val flag10: Boolean,
    val time11: Long, val text12: String?, val time13: Long, val time14: Long, val count15: Int,
    val flag16: Boolean, val flag18: Boolean, val text19: String?, val optional21: Boolean?,
    val time22: Long, val list23: List<String>?, val text24: String?, val text25: String?,
    val text26: String?, val text27: String?, val flag28: Boolean, val time29: Long, val count30: Int,
    val text31: String?, val count32: Int, val time34: Long, val text35: String?, val text36: String?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        // A null string is skipped, so absent text leaves no field at all rather than an empty
        // one.
        for ((id, s) in listOf(2 to text2, 3 to text3, 4 to text4, 5 to text5, 8 to text8, 12 to text12,
            19 to text19, 24 to text24, 25 to text25, 26 to text26, 27 to text27, 31 to text31, 35 to text35, 36 to text36)) {
            s?.let { W.writeString(p, id, it, false) }
        }
        // Times, flags and counts are primitives and are always written, even when zero or false.
        for ((id, t) in listOf(6 to time6, 7 to time7, 11 to time11, 13 to time13, 14 to time14, 22 to time22, 29 to time29, 34 to time34)) {
            W.writeLong(p, id, t)
        }
        for ((id, b) in listOf(9 to flag9, 10 to flag10, 16 to flag16, 18 to flag18, 28 to flag28)) W.writeBoolean(p, id, b)
        for ((id, n) in listOf(15 to count15, 30 to count30, 32 to count32)) W.writeInt(p, id, n)
        // The nullable Boolean is written as a boxed field only when set, so unset and false stay
        // distinct.
        optional21?.let { W.writeBooleanObject(p, 21, it, false) }
        // A null list writes nothing, while an empty list still writes a field.
        list23?.let { W.writeStringList(p, 23, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(19)
    }
}
