// Stand-in for Play services' Feature, minified as d_2 (a_3 name, d() version): parcels through com.google.android.gms.common.Feature.
package com.google.android.gms.common

import android.os.Parcel
import android.os.Parcelable

class d_2(val a_3: String, private val version: Long) : Parcelable {
    fun d() = version

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) = Feature(a_3, version).writeToParcel(p, flags)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<d_2> {
            override fun createFromParcel(p: Parcel) = Feature.CREATOR.createFromParcel(p).let { d_2(it.name, it.version) }

            override fun newArray(n: Int) = arrayOfNulls<d_2>(n)
        }
    }
}
