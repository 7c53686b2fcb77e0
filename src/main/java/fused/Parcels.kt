package fused

import android.os.Parcel
import android.os.Parcelable

/** Writes and reads a nullable parcelable behind a 1/0 presence flag. */
object Parcels {
    @JvmStatic
    fun writeParcelable(data: Parcel, value: Parcelable?) {
        data.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(data, 0)
    }

    fun <T> readParcelable(data: Parcel, creator: Parcelable.Creator<T>): T? = if (data.readInt() == 0) null else creator.createFromParcel(data)
}
