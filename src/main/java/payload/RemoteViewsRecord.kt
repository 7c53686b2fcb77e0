/*
 * Parcels remote-view data held in four mutable nullable fields that are set after construction.
 * Each is written under ids 1 to 4 only when non-null, so a fresh instance writes an empty frame.
 */
package payload

import android.os.Parcel
import android.widget.RemoteViews
import app.parcel.TypedParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W
import serialization.SafeRecord

class RemoteViewsRecord : SafeRecord() {
    @JvmField var names: Array<String>? = null
    @JvmField var ids: IntArray? = null
    @JvmField var views: RemoteViews? = null
    @JvmField var data: ByteArray? = null

    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {
        names?.let { W.writeStringArray(p, 1, it, false) }
        ids?.let { W.writeIntArray(p, 2, it, false) }
        views?.let { W.writeParcelable(p, 3, it, flags, false) }
        data?.let { W.writeByteArray(p, 4, it, false) }
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(12)
    }
}
