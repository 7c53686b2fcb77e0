/*
 * Sends requests through HttpsCall to a local HTTPS server and checks how responses and failures
 * end up in Response. The server uses a key pair that keytool generates when the test starts; the
 * same keystore serves as the client's trust store. For each request the handler records the
 * method, the X-A header and the body in `seen`. Path /ok answers 200 "ok" and every other path
 * answers 404 "no", both two bytes long.
 */
package io.appmetrica.analytics.network.impl

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class HttpsCallTest {
    private val pass = "secret".toCharArray()
    private val seen = ArrayList<String>()
    private val ssl = SSLContext.getInstance("TLS").apply {
        val f = File.createTempFile("key", ".p12").apply { delete(); deleteOnExit() }
        ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", f.path, "-storepass", "secret", "-keyalg", "EC",
            "-dname", "CN=test", "-ext", "san=ip:127.0.0.1", "-alias", "s").start().waitFor()
        val ks = KeyStore.getInstance("PKCS12").apply { f.inputStream().use { load(it, pass) } }
        // The same keystore gives the key managers and the trust managers, so a client built from
        // this context trusts the server.
        init(KeyManagerFactory.getInstance("SunX509").apply { init(ks, pass) }.keyManagers, TrustManagerFactory.getInstance("PKIX").apply { init(ks) }.trustManagers, null)
    }
    /**
     * Port 0 lets the system choose a free port, which the URL reads back from the bound address.
     */
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(ssl)
        createContext("/") { ex ->
            seen += ex.requestMethod + " " + ex.requestHeaders.getFirst("X-A") + " " + ex.requestBody.readBytes().decodeToString()
            val ok = ex.requestURI.path == "/ok"
            ex.sendResponseHeaders(if (ok) 200 else 404, 2)
            ex.responseBody.use { it.write((if (ok) "ok" else "no").toByteArray()) }
        }
        start()
    }
    private val url = "https://127.0.0.1:${server.address.port}/"

    /**
     * Stops with no delay after each test, which frees the port.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * The default client uses this test's socket factory; each request has body "hi" and header
     * X-A: 1.
     */
    private fun call(url: String, method: String = "POST", client: NetworkClient = NetworkClient(1000, 1000, ssl.socketFactory, false, false)) =
        HttpsCall(client, Request(url, method, "hi".toByteArray(), mapOf("X-A" to "1"))).execute()

    private fun Response.show() = "$isCompleted $code ${responseData.decodeToString()}|${errorData.decodeToString()} ${exception?.javaClass?.simpleName}"

    @Test
    fun postsOverHttps() {
        val r = call(url + "ok")
        // A 200 body goes to responseData and a 404 body to errorData, with the call marked
        // completed either way.
        assertEquals("true 200 ok| null", r.show())
        assertEquals(listOf("2"), r.headers["Content-length"])
        assertEquals("true 404 |no null", call(url + "missing", "GET").show())
        // The GET arrives with an empty body, even though "hi" is passed in the Request.
        assertEquals(listOf("POST 1 hi", "GET 1 "), seen)
    }

    @Test
    fun refusalsAndFailures() {
        // Plain http, a malformed URL, an unknown method and a client without the test trust
        // settings each fail with code 0 and the matching exception, before the handler sees any
        // request.
        val failed = listOf(call(url.replace("https", "http")), call("nope"), call(url + "ok", "BAD"), call(url + "ok", client = NetworkClient()))
        assertEquals(listOf("IllegalArgument", "MalformedURL", "Protocol", "SSLHandshake").map { "false 0 | ${it}Exception" }, failed.map { it.show() })
        assertTrue(failed[0].exception!!.message!!.endsWith("does not represent https connection"))
        assertTrue(seen.isEmpty())
    }
}
