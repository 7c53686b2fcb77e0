// Stand-in for AppMetrica network's Response (not served).
package io.appmetrica.analytics.network.internal

class Response(
    val isCompleted: Boolean,
    val code: Int,
    val responseData: ByteArray,
    val errorData: ByteArray,
    headers: Map<String, List<String>>?,
    val exception: Throwable?
) {
    val headers = headers.orEmpty()

    constructor(exception: Throwable?) : this(false, 0, ByteArray(0), ByteArray(0), null, exception)
}
