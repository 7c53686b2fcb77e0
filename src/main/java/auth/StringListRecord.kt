/*
 * Writes an optional string list as safe-parcel field 1, then an optional name as field 2, inside
 * frame. Nulls are left out, and CREATOR is TypedParcelCreator(23).
 */
package auth

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class StringListRecord(val name: String?, val list: List<String>?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        list?.let { W.writeStringList(p, 1, it, false) }
        name?.let { W.writeString(p, 2, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(23)
    }
}
