/*
 * Holds a width, a height and a locked flag that go into a Parcel as three ints; CREATOR is
 * TypedParcelCreator(0).
 */
package app.parcel

import android.os.Parcel
import serialization.SafeRecord

// Written by position, no header: width, height, locked as 1/0.
class SizeInfo : SafeRecord() {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var locked = false

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(width)
        p.writeInt(height)
        p.writeInt(if (locked) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(0)
    }
}
