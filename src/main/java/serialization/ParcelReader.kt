/*
 * Decodes SafeParcel-style records from an android Parcel, whose position is the only state. A
 * reader calls validateHeader for the object's end, reads each field's header int and passes it to
 * a typed reader or to skipField, then ends with ensureEnd. Each reader gets the field size from
 * that header through readSize and leaves the position at the next header. Fixed-size readers
 * demand an exact size; variable-size ones return null for size 0.
 */
package serialization

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

// SafeParcel-style reader. A field header holds the id in its low 16 bits and the size in the high
// 16 bits, or 0xFFFF there and the size in the next int. An object starts with header id 0x4F45.
object ParcelReader {
    /**
     * The mask keeps the high 16 bits; unless all are set they are the size, so 0x00080003 gives
     * size 8, while 0xFFFF0003 takes the size from the next int.
     */
    @JvmStatic
    fun readSize(p: Parcel, header: Int): Int =
        if ((header and -0x10000) != -0x10000) header ushr 16 else p.readInt()

    @JvmStatic
    fun validateHeader(p: Parcel): Int {
        val header = p.readInt()
        val size = readSize(p, header)
        // start is taken after readSize, so an extra size int is not counted in the object's span.
        val start = p.dataPosition()
        check((header and 0xFFFF) == 0x4F45) { "Expected object header. Got 0x" + Integer.toHexString(header) }
        val end = start + size
        // end < start catches a negative size or int overflow; end past dataSize means the size
        // claims bytes the Parcel lacks.
        check(end >= start && end <= p.dataSize()) { "Size read is invalid start=$start end=$end" }
        return end
    }

    @JvmStatic
    fun ensureEnd(p: Parcel, end: Int) = check(p.dataPosition() == end) { "Overread allowed size end=$end" }

    @JvmStatic
    fun ensureSize(p: Parcel, size: Int, expected: Int) =
        check(size == expected) { "Expected size $expected got $size (0x${Integer.toHexString(size)})" }

    @JvmStatic
    fun ensureFieldSize(p: Parcel, header: Int, size: Int) = ensureSize(p, readSize(p, header), size)

    @JvmStatic
    fun skipField(p: Parcel, header: Int) {
        val size = readSize(p, header)
        p.setDataPosition(p.dataPosition() + size)
    }

    @JvmStatic
    fun readInt(p: Parcel, header: Int): Int {
        // An int field must declare exactly 4 bytes; any other size throws IllegalStateException
        // before anything is read.
        ensureFieldSize(p, header, 4)
        return p.readInt()
    }

    @JvmStatic
    fun readLong(p: Parcel, header: Int): Long {
        ensureFieldSize(p, header, 8)
        return p.readLong()
    }

    @JvmStatic
    fun readBoolean(p: Parcel, header: Int) = readInt(p, header) != 0

    // A variable-size field: size 0 is null; reading goes on just past the field's size.
    private inline fun <T> field(p: Parcel, header: Int, read: () -> T): T? {
        val size = readSize(p, header)
        // Returns without moving, since a size-0 field has no body to skip.
        if (size == 0) return null
        val pos = p.dataPosition()
        // Jumps to pos + size whatever read consumed, so padding or unread trailing data in the
        // field is passed over.
        return read().also { p.setDataPosition(pos + size) }
    }

    @JvmStatic
    fun readString(p: Parcel, header: Int): String? = field(p, header) { p.readString() }

    @JvmStatic
    fun readBinder(p: Parcel, header: Int): IBinder? = field(p, header) { p.readStrongBinder() }

    @JvmStatic
    fun <T> readParcelable(p: Parcel, header: Int, creator: Parcelable.Creator<T>): T? = field(p, header) { creator.createFromParcel(p) }

    @JvmStatic
    fun <T> readTypedList(p: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        field(p, header) { p.createTypedArrayList(creator) }

    @JvmStatic
    fun readBundle(p: Parcel, header: Int): Bundle? = field(p, header) { p.readBundle() }

    @JvmStatic
    fun readByteArray(p: Parcel, header: Int): ByteArray? = field(p, header) { p.createByteArray() }

    @JvmStatic
    fun readStringArray(p: Parcel, header: Int): Array<String>? = field(p, header) { p.createStringArray() }

    @JvmStatic
    fun readIntArray(p: Parcel, header: Int): IntArray? = field(p, header) { p.createIntArray() }

    @JvmStatic
    fun readStringList(p: Parcel, header: Int): ArrayList<String>? = field(p, header) { p.createStringArrayList() }

    @JvmStatic
    fun readIntegerList(p: Parcel, header: Int): ArrayList<Int>? =
        field(p, header) { ArrayList<Int>().apply { repeat(p.readInt()) { add(p.readInt()) } } }
}
