/*
 * Performs one blocking HTTPS request described by a Request through HttpsURLConnection and
 * reports failures inside the returned Response instead of throwing. execute opens the connection
 * lazily, rejects connections that are not HTTPS, and applies the headers and the client's
 * options. It writes the body for POST, then reads the status code, the headers and both bodies
 * under a size limit. The connection is disconnected whatever the outcome of the exchange.
 */
package io.appmetrica.analytics.network.impl

import io.appmetrica.analytics.network.internal.Call
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class HttpsCall(
    private val client: NetworkClient,
    private val request: Request,
    private val urlProvider: UrlProvider
) : Call {

    constructor(client: NetworkClient, request: Request) : this(client, request, UrlProvider())

    override fun execute(): Response {
        // Because the value is lazy, URL parsing and openConnection first run inside the try
        // below, so a malformed URL or a failing openConnection is returned as a Response at 141.
        val connection by lazy { URL(request.url).openConnection() }
        val https = try {
            if (connection is HttpsURLConnection) {
                connection as HttpsURLConnection
            } else {
                // A non-HTTPS URL, such as plain http, is rejected here before any request is
                // sent.
                return Response(IllegalArgumentException("Connection created for ${request.url} does not represent https connection"))
            }
        } catch (throwable: Throwable) {
            return Response(throwable)
        }
        var isCompleted = false
        var responseCode = 0
        var responseHeaders: Map<String, List<String>>? = null
        var responseBody = byteArrayOf()
        var errorBody = byteArrayOf()
        var exception: Throwable? = null

        try {
            applyOptions(https)
            // Only an exact "POST" writes the body, and doOutput must be set before outputStream
            // is requested.
            if (request.method == "POST") {
                https.doOutput = true
                https.outputStream?.use {
                    it.write(request.body)
                    it.flush()
                }
            }
            // Reading responseCode sends the request and waits for the status line.
            responseCode = https.responseCode
            try {
                responseHeaders = https.headerFields
                // Both bodies go through StreamUtils.readSafely with client.maxResponseSize, and
                // each stream is passed as a lambda rather than obtained here.
                responseBody = StreamUtils.readSafely(client.maxResponseSize) {
                    https.inputStream
                }
                errorBody = StreamUtils.readSafely(client.maxResponseSize) {
                    https.errorStream
                }
                // Only reached when the code, the headers and both bodies were all read without
                // throwing.
                isCompleted = true
            } catch (throwable: Throwable) {
                // The response code and whatever was read so far are still reported
                exception = throwable
            }
        } catch (throwable: Throwable) {
            // A failure before the code is known resets the headers and the code, so the Response
            // carries code 0 with the exception.
            responseHeaders = null
            responseCode = 0
            exception = throwable
        } finally {
            try {
                https.disconnect()
            } catch (throwable: Throwable) {
                // Do nothing
            }
        }
        return Response(isCompleted, responseCode, responseBody, errorBody, responseHeaders, exception)
    }

    private fun applyOptions(connection: HttpsURLConnection) {
        request.headers.forEach { (k, v) ->
            connection.addRequestProperty(k, v)
        }
        // Each client option is applied only when it is non-null; otherwise the connection keeps
        // its own default.
        client.readTimeout?.let { connection.readTimeout = it }
        client.connectTimeout?.let { connection.connectTimeout = it }
        client.useCaches?.let { connection.useCaches = it }
        client.instanceFollowRedirects?.let { connection.instanceFollowRedirects = it }
        connection.requestMethod = request.method
        client.sslSocketFactory?.let { connection.sslSocketFactory = it }
    }
}
