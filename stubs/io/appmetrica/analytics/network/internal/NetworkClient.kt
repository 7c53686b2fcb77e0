// Stand-in for AppMetrica network's NetworkClient (not served): the connection options; null keeps the connection's default.
package io.appmetrica.analytics.network.internal

import javax.net.ssl.SSLSocketFactory

class NetworkClient(
    val connectTimeout: Int? = null,
    val readTimeout: Int? = null,
    val sslSocketFactory: SSLSocketFactory? = null,
    val useCaches: Boolean? = null,
    val instanceFollowRedirects: Boolean? = null,
    val maxResponseSize: Int = Int.MAX_VALUE
)
