// Stand-in for AppMetrica remote-permissions' protobuf-nano message, minified as f_2: the names as UTF-8 byte arrays.
package io.appmetrica.analytics.remotepermissions.impl

internal class f_2 {
    var a: Array<ByteArray>? = emptyArray()
}
