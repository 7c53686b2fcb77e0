/*
 * Parcels a code with an optional bundle. The code is field 2 and is always written, even when
 * zero; the bundle is field 3 and is written only when non-null. Field 1 is never written.
 */
package payment

import android.os.Bundle
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class DefaultRecord(val code: Int, val bundle: Bundle?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 2, code)
        bundle?.let { W.writeBundle(p, 3, it, false) }
    }

    companion object {
        // Any type outside 0-27 reads a DefaultRecord.
        @JvmField val CREATOR = TypedParcelCreator(28)
    }
}
