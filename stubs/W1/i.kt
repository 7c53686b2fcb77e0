// Stand-in for transport-runtime's TransportContext, minified as W1.i: backend name, extras and priority.
package W1

import g2.a.Priority

class i(val backendName: String, val extras: ByteArray?, val priority: Priority?) {
    class Builder {
        private var name: String? = null

        @JvmField
        var c: ByteArray? = null

        @JvmField
        var d: Priority? = null

        /** setBackendName */
        fun C(name: String): Builder {
            this.name = name
            return this
        }

        /** build */
        fun g() = i(name ?: throw IllegalStateException("Missing required properties: backendName"), c, d)
    }

    companion object {
        @JvmStatic
        fun a() = Builder()
    }
}
