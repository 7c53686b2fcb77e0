/*
 * Flattens list positions, offset and lookup arrays, three flags and an item list into a Parcel;
 * CREATOR is TypedParcelCreator(2).
 */
package app.parcel

import android.os.Parcel
import serialization.SafeRecord

// Written by position, no header; each array follows its count only when the count is positive.
class ListBounds : SafeRecord() {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var offsetCount = 0
    @JvmField var offsets: IntArray? = null
    @JvmField var lookupCount = 0
    @JvmField var lookup: IntArray? = null
    @JvmField var reversed = false
    @JvmField var fromEnd = false
    @JvmField var rightToLeft = false
    @JvmField var items: ArrayList<Any?>? = null

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(position)
        p.writeInt(offset)
        p.writeInt(offsetCount)
        // offsetCount is written as set, not taken from offsets.size, so a reader depends on the
        // two agreeing; the same holds for lookupCount.
        if (offsetCount > 0) p.writeIntArray(offsets)
        p.writeInt(lookupCount)
        if (lookupCount > 0) p.writeIntArray(lookup)
        // Writes the flags as three ints in the order reversed, fromEnd, rightToLeft; for example
        // true, false, true writes 1, 0, 1.
        for (flag in booleanArrayOf(reversed, fromEnd, rightToLeft)) p.writeInt(if (flag) 1 else 0)
        p.writeList(items)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(2)
    }
}
