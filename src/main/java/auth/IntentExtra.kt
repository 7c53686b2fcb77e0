/*
 * Writes a version, a code and an optional Intent into a Parcel as safe-parcel fields 1, 2 and 3
 * inside frame. A null intent leaves field 3 out, and CREATOR is TypedParcelCreator(22).
 */
package auth

import android.content.Intent
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class IntentExtra(val version: Int, val code: Int, val intent: Intent?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 1, version)
        W.writeInt(p, 2, code)
        intent?.let { W.writeParcelable(p, 3, it, flags, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(22)
    }
}
