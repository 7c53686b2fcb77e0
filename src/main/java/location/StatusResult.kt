package location

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class StatusResult(val status: Status?) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) { status?.let { W.writeParcelable(p, 1, it, flags, false) } }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(7)
    }
}
