package serialization

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

// Base of the parcel records; `frame` writes the object header that ParcelReader.validateHeader reads.
abstract class SafeRecord : Parcelable {
    override fun describeContents() = 0

    protected inline fun frame(p: Parcel, fields: () -> Unit) {
        val header = SafeParcelWriter.beginObjectHeader(p)
        fields()
        SafeParcelWriter.finishObjectHeader(p, header)
    }
}

// A record whose fields nothing reads: it writes an empty frame and reads past a whole one.
abstract class EmptyRecord : SafeRecord() {
    override fun writeToParcel(p: Parcel, flags: Int) = frame(p) {}
}

inline fun <reified T> emptyCreator(crossinline make: () -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(p: Parcel): T {
        p.setDataPosition(ParcelReader.validateHeader(p))
        return make()
    }

    override fun newArray(n: Int) = arrayOfNulls<T>(n)
}
