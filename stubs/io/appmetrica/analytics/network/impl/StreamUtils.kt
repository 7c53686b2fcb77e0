// Stand-in for AppMetrica network's Utils, minified as e: readSafely(max, stream) reads at most max bytes, empty on no stream or error.
package io.appmetrica.analytics.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal object StreamUtils {
    fun readSafely(maxSize: Int, stream: () -> InputStream?): ByteArray = try {
        stream()?.use {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (out.size() < maxSize) {
                val n = it.read(buffer, 0, minOf(buffer.size, maxSize - out.size()))
                if (n < 0) break
                out.write(buffer, 0, n)
            }
            out.toByteArray()
        } ?: ByteArray(0)
    } catch (e: Throwable) {
        ByteArray(0)
    }
}
