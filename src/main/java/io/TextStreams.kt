package io

import java.io.InputStream

object TextStreams {
    /** Reads the whole stream as UTF-8 and closes it. */
    @JvmStatic
    fun readText(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
