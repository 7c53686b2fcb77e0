/*
 * Parcels a type number and an optional string, both set after construction. type defaults to 0
 * and is always written as field 2; value is written as field 3 only when non-null.
 */
package payment

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class MaskRecord : SafeRecord() {
    @JvmField var type = 0
    @JvmField var value: String? = null

    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 2, type)
        value?.let { W.writeString(p, 3, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(27)
    }
}
