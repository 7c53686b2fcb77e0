// Stand-in for Glide's BytesResource (minified l1.z_2): holds encoded bytes.
package l1

class z_2(private val bytes: ByteArray) : e1.z_2<ByteArray> {
    override fun get() = bytes

    // Nothing to release for a byte array.
    override fun a() {}
}
