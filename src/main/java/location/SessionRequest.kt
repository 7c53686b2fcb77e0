package location

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class SessionRequest(
    val version: Int,
    val binder: IBinder?,
    val binder2: IBinder?,
    val intent: PendingIntent?,
    val tag: String?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 1, version)
        binder?.let { W.writeIBinder(p, 2, it, false) }
        binder2?.let { W.writeIBinder(p, 3, it, false) }
        intent?.let { W.writeParcelable(p, 4, it, flags, false) }
        tag?.let { W.writeString(p, 6, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(3)
    }
}
