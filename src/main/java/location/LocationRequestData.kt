package location

import android.os.Parcel
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import com.google.android.gms.location.LocationRequest
import internal.ParcelableItem
import serialization.SafeRecord

class LocationRequestData(
    val request: LocationRequest?,
    val items: List<ParcelableItem>?,
    val flag8: Boolean,
    val flag9: Boolean,
    val flag11: Boolean,
    val flag12: Boolean,
    val timeLimit: Long
) : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        request?.let { W.writeParcelable(p, 1, it, flags, false) }
        items?.let { W.writeTypedList(p, 5, it, false) }
        W.writeBoolean(p, 8, flag8)
        W.writeBoolean(p, 9, flag9)
        W.writeBoolean(p, 11, flag11)
        W.writeBoolean(p, 12, flag12)
        W.writeLong(p, 14, timeLimit)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(4)
    }
}
