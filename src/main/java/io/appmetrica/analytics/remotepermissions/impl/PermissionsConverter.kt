package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class PermissionsConverter : ProtobufConverter {

    /**
     * A null array gives an empty set, and duplicate entries collapse into one.
     */
    fun toModel(proto: PermissionsProto): PermittedPermissions =
        PermittedPermissions(
            proto.permissions?.map { String(it) }?.toSet() ?: setOf()
        )

    fun fromModel(model: PermittedPermissions): PermissionsProto =
        PermissionsProto().apply {
            // Each string is stored as UTF-8 bytes, which the String constructor above decodes.
            permissions = model.permissions.map { it.toByteArray() }.toTypedArray()
        }

    override fun fromModel(value: Any): Any = fromModel(value as PermittedPermissions)

    override fun toModel(value: Any): Any = toModel(value as PermissionsProto)
}
