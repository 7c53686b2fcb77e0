/*
 * Wraps an optional Bundle in a framed parcel record as field 1; a null bundle writes no field,
 * leaving only the frame.
 */
package metrics

import android.os.Bundle
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class BundleHolder(val bundle: Bundle?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) { bundle?.let { W.writeBundle(p, 1, it, false) } }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(15)
    }
}
