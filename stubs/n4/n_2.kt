// Stand-in for transport-runtime's ProtobufEncoder instance (n4.n_2.a_3): writes ClientMetrics' app namespace as protobuf field 4.
package n4

import java.io.OutputStream

class n_2 private constructor() {
    fun r(value: o4.e_2, out: OutputStream) {
        val bytes = value.appNamespace.toByteArray()
        out.write(4 shl 3 or 2)
        var n = bytes.size
        while (n > 0x7f) {
            out.write(n and 0x7f or 0x80)
            n = n ushr 7
        }
        out.write(n)
        out.write(bytes)
    }

    companion object {
        @JvmField
        val a_3 = n_2()
    }
}
