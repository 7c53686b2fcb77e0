// Stand-in for Play services' ConnectionResult, minified as b_2: parcels through com.google.android.gms.common.ConnectionResult.
package com.google.android.gms.common

import android.os.Parcel
import android.os.Parcelable

class b_2(private val result: ConnectionResult) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) = result.writeToParcel(p, flags)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<b_2> {
            override fun createFromParcel(p: Parcel) = b_2(ConnectionResult.CREATOR.createFromParcel(p))

            override fun newArray(n: Int) = arrayOfNulls<b_2>(n)
        }
    }
}
