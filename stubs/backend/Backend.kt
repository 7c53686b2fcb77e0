// Stand-in for the app's backend server, which can't be had here: a small HTTP server on
// 127.0.0.1 (the port of string resource api_base_url) that keeps its state in memory and
// computes every answer from the request. Routes are matched on "METHOD /path".
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress

object Backend {
    const val PORT = 18080

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: String) {
        fun json() = if (body.isBlank()) JSONObject() else JSONObject(body)
    }

    class Answer(val code: Int, val body: String)

    fun ok(json: Any) = Answer(200, json.toString())
    fun error(code: Int, errorCode: String, title: String) = Answer(
        code,
        JSONObject().put("errors", JSONArray().put(JSONObject().put("code", errorCode).put("title", title))).toString()
    )

    /** The push token the app registered last. */
    var pushToken: String? = null

    /** Orders placed through POST /orders, by id. */
    val orders = linkedMapOf<Long, JSONObject>()

    /** Settings of the current region, as GET /region/settings answers them. */
    var regionSettings = JSONObject()

    /** Known addresses (city, street, building, latitude, longitude) for the location lookup. */
    val places = mutableListOf<JSONObject>()

    /** The last sign-in code issued to each phone (digits only) and when, in ms. */
    class IssuedCode(val code: String, val sentAt: Long)
    val codes = mutableMapOf<String, IssuedCode>()
    const val CODE_RETRY = 60

    /** The menu's items (id, name, price), as GET /menu answers them. */
    val menu = mutableListOf<JSONObject>()

    /** Startup data: the regions (the first is the default), languages, other settings (e.g. auth_method), whether the customer is blocked. */
    val regions = mutableListOf<JSONObject>()
    val languages = mutableListOf("en", "ru")
    var startupSettings = JSONObject()
    var customerBlocked = false

    /** Stores a placed order: id, number, times, "new" status and the item and order totals. */
    fun placeOrder(order: JSONObject): JSONObject {
        val id = (orders.keys.maxOrNull() ?: 0L) + 1
        val now = System.currentTimeMillis() / 1000
        val items = order.optJSONArray("order_items") ?: JSONArray()
        var itemsSum = java.math.BigDecimal.ZERO
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val price = java.math.BigDecimal(item.getJSONObject("menu_item").optString("price", "0"))
            itemsSum += price * item.optInt("count").toBigDecimal()
        }
        val total = itemsSum + java.math.BigDecimal(order.optString("delivery_price", "0")) -
            java.math.BigDecimal(order.optString("total_discount", "0"))
        order.put("id", id).put("number", "%04d".format(id)).put("created_at", now).put("updated_at", now)
            .put("status", order.optString("status", "new")).put("total_items", itemsSum).put("total_sum", total)
        orders[id] = order
        return order
    }

    /**
     * Robolectric loads this object once per sandbox (e.g. per graphics mode), but the port is the
     * JVM's: one server, kept in the system properties, answers through the sandbox that started last.
     */
    fun start() = synchronized(System.getProperties()) {
        @Suppress("UNCHECKED_CAST")
        val route = System.getProperties().getOrPut("backend.route") {
            java.util.concurrent.atomic.AtomicReference<java.util.function.Consumer<HttpExchange>>().also { route ->
                System.getProperties()["backend.server"] = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
                    createContext("/") { route.get().accept(it) }
                    start()
                }
            }
        } as java.util.concurrent.atomic.AtomicReference<java.util.function.Consumer<HttpExchange>>
        route.set(java.util.function.Consumer { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val call = Call(exchange.requestMethod, exchange.requestURI.path, query, exchange.requestBody.readBytes().decodeToString())
            val answer = try { handle(call) } catch (e: Exception) { error(500, "unknown", e.toString()) }
            val bytes = answer.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        })
    }

    /** Stops the server, so that calls are refused until the next start(). */
    fun stop() = synchronized(System.getProperties()) {
        System.getProperties().remove("backend.route")
        (System.getProperties().remove("backend.server") as HttpServer?)?.stop(0)
    }

    @Synchronized
    fun handle(call: Call): Answer = when ("${call.method} ${call.path}") {
        "POST /push_token" -> {
            pushToken = call.json().getString("token")
            ok(JSONObject().put("token", pushToken))
        }
        "POST /orders" -> ok(JSONObject().put("order", placeOrder(call.json())))
        "GET /orders/undelivered" -> ok(JSONObject().put("orders", JSONArray(orders.values
            .filter { it.optString("status") !in listOf("delivered", "cancelled") }.map { JSONObject().put("id", it.getLong("id")) })))
        "GET /orders/${call.path.substringAfterLast('/')}" -> orders[call.path.substringAfterLast('/').toLongOrNull()]
            ?.let { ok(JSONObject().put("order", it)) } ?: error(404, "order_not_found", "Order not found")
        "GET /region/settings" -> ok(regionSettings)
        "GET /menu" -> ok(JSONArray(menu))
        // The nearest known address to the asked point, with the point's own coordinates.
        "GET /geo/reverse" -> {
            val lat = call.query.getValue("lat").toDouble()
            val lng = call.query.getValue("lng").toDouble()
            places.minByOrNull { Math.hypot(it.getDouble("latitude") - lat, it.getDouble("longitude") - lng) }
                ?.let { ok(JSONObject(it.toString()).put("latitude", lat).put("longitude", lng)) }
                ?: error(404, "address_not_found", "No address near this point")
        }
        // A new 4-digit code for a valid phone (10-15 digits), unless one was sent less than CODE_RETRY s ago.
        "POST /auth/code" -> {
            val phone = call.json().optString("phone")
            val sent = codes[phone]
            val now = System.currentTimeMillis()
            when {
                !phone.matches(Regex("\\d{10,15}")) -> error(422, "invalid_phone", "Invalid phone number")
                sent != null && now - sent.sentAt < CODE_RETRY * 1000L -> error(422, "already_sent", "The code has already been sent")
                else -> {
                    codes[phone] = IssuedCode("%04d".format(java.util.Random().nextInt(10000)), now)
                    ok(JSONObject().put("retry", CODE_RETRY))
                }
            }
        }
        // The phone's code is good once: right -> a new auth token, wrong -> incorrect_code.
        "POST /auth/token" -> {
            val json = call.json()
            val phone = json.optString("phone")
            if (codes[phone]?.code != json.optString("code")) error(422, "incorrect_code", "Incorrect code")
            else ok(JSONObject().put("auth_token", java.util.UUID.randomUUID().toString()).also { codes.remove(phone) })
        }
        // The asked language when the server has it, else its first one.
        "GET /startup" -> ok(JSONObject(startupSettings.toString()).put("regions", JSONArray(regions))
            .put("default_region_id", regions.firstOrNull()?.optLong("id") ?: 0)
            .put("language", call.query["language"]?.takeIf { it in languages } ?: languages.first())
            .put("status", if (customerBlocked) "blocked" else "active"))
        // routes
        else -> error(404, "not_found", call.path)
    }
}
