package location

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class ClientInfo(
    val version: Int,
    val name: String?,
    val packageName: String?,
    val tag: String?,
    val features: List<Feature>?,
    val parent: ClientInfo?
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        W.writeInt(p, 1, version)
        name?.let { W.writeString(p, 3, it, false) }
        packageName?.let { W.writeString(p, 4, it, false) }
        tag?.let { W.writeString(p, 6, it, false) }
        parent?.let { W.writeParcelable(p, 7, it, flags, false) }
        features?.let { W.writeTypedList(p, 8, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(6)
    }
}
