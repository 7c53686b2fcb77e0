// Stand-in for Play services' CurrentLocationRequest, minified as f_2: its fields, parcelled in order.
package com.google.android.gms.location

import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource

class f_2(
    val a_3: Long = 60000L, val b: Int = Granularity.GRANULARITY_PERMISSION_LEVEL, val c: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    val d: Long = Long.MAX_VALUE, val e: Boolean = false, val f: Int = 0, val g: WorkSource? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the fields bare and in order, unlike Play services' SafeParcelable layout with field
     * headers; only this stub's CREATOR reads it back.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(a_3)
        p.writeInt(b)
        p.writeInt(c)
        p.writeLong(d)
        p.writeInt(if (e) 1 else 0)
        p.writeInt(f)
        p.writeTypedObject(g, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<f_2> {
            override fun createFromParcel(p: Parcel) =
                f_2(p.readLong(), p.readInt(), p.readInt(), p.readLong(), p.readInt() != 0, p.readInt(), p.readTypedObject(WorkSource.CREATOR))

            override fun newArray(size: Int) = arrayOfNulls<f_2>(size)
        }
    }
}
