/*
 * Writes a version, an optional connection status and optional options into a Parcel as
 * safe-parcel fields 1, 2 and 3 inside frame. A null status or null options leaves its field out,
 * and CREATOR is TypedParcelCreator(24).
 */
package auth

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import internal.ConnectionOptions
import serialization.SafeRecord

class ConnectionRecord(val version: Int, val status: ConnectionResult?, val options: ConnectionOptions?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 1, version)
        status?.let { W.writeParcelable(p, 2, it, flags, false) }
        options?.let { W.writeParcelable(p, 3, it, flags, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(24)
    }
}
