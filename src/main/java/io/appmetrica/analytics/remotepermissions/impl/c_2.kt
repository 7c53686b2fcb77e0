package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class c_2 : ProtobufConverter {

    /**
     * A null array gives an empty set, and duplicate entries collapse into one.
     */
    fun a(proto: f_2): a =
        a(
            proto.a?.map { String(it) }?.toSet() ?: setOf()
        )

    fun a(model: a): f_2 =
        f_2().apply {
            // Each string is stored as UTF-8 bytes, which the String constructor above decodes.
            a = model.a.map { it.toByteArray() }.toTypedArray()
        }

    override fun fromModel(value: Any): Any = a(value as a)

    override fun toModel(value: Any): Any = a(value as f_2)
}
