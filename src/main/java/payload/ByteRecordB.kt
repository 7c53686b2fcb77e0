/*
 * Wraps an optional byte array as field 2 of a framed parcel record; a null array writes no field.
 */
package payload

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class ByteRecordB(val bytes: ByteArray?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) { bytes?.let { W.writeByteArray(p, 2, it, false) } }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(8)
    }
}
