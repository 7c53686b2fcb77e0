// Stand-in for AppMetrica remote-permissions' protobuf-nano message, minified as f: the names as UTF-8 byte arrays.
package io.appmetrica.analytics.remotepermissions.impl

internal class PermissionsProto {
    var permissions: Array<ByteArray>? = emptyArray()
}
