package app.parcel

import android.os.Parcel
import serialization.SafeRecord

// Written by position, no header; the offsets follow their count only when it is positive.
class RectBounds : SafeRecord() {
    @JvmField var position = 0
    @JvmField var direction = 0
    @JvmField var enabled = false
    @JvmField var offsets: IntArray? = null

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(position)
        p.writeInt(direction)
        p.writeInt(if (enabled) 1 else 0)
        val count = offsets?.size ?: 0
        p.writeInt(count)
        if (count > 0) p.writeIntArray(offsets)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(1)
    }
}
