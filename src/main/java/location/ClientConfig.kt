package location

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class ClientConfig(
    val type: Int,
    val request: LocationRequestData?,
    val binder3: IBinder?,
    val binder5: IBinder?,
    val intent: PendingIntent?,
    val binder6: IBinder?,
    val tag: String?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 1, type)
        request?.let { W.writeParcelable(p, 2, it, flags, false) }
        binder3?.let { W.writeIBinder(p, 3, it, false) }
        intent?.let { W.writeParcelable(p, 4, it, flags, false) }
        binder5?.let { W.writeIBinder(p, 5, it, false) }
        binder6?.let { W.writeIBinder(p, 6, it, false) }
        tag?.let { W.writeString(p, 8, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(5)
    }
}
