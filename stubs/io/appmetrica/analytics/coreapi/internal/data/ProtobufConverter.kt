// Stand-in for AppMetrica core-api's ProtobufConverter (not served): both conversions, untyped as its converters use them.
package io.appmetrica.analytics.coreapi.internal.data

interface ProtobufConverter {
    fun fromModel(value: Any): Any

    fun toModel(value: Any): Any
}
