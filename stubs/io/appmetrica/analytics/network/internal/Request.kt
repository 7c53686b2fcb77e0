// Stand-in for AppMetrica network's Request (not served).
package io.appmetrica.analytics.network.internal

class Request(
    val url: String,
    val method: String = "GET",
    val body: ByteArray = ByteArray(0),
    val headers: Map<String, String> = emptyMap()
)
