// Stand-in for the app's HTTP backend (not available here): one HTTP server on 127.0.0.1 with
// in-memory state, answering the app's Retrofit calls in its {code, msg, data} envelope.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Generic business failure; the app treats every code but 0 as a failure and shows msg. */
const val FAIL = 1
const val FROZEN = 3
const val TOKEN_INVALID = 401

/** A refusal: the router answers it as {code, msg, data}. */
class ApiError(val code: Int, msg: String, val data: JsonElement? = null) : Exception(msg)

fun fail(code: Int, msg: String, data: JsonElement? = null): Nothing = throw ApiError(code, msg, data)

/** One part of a multipart request. */
class Part(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** What a handler gets: the parsed body (JSON, multipart parts or query) and the caller. */
class Call(
    val server: BackendServer,
    val body: JsonObject,
    val query: Map<String, String>,
    val parts: List<Part>,
    val token: String?,
    val user: User?,
) {
    val store: Store get() = server.store
    val me: User get() = user ?: fail(TOKEN_INVALID, "登录已失效，请重新登录")

    /** A field from the JSON body, the query or a plain multipart part; numbers come as text. */
    fun str(key: String): String? {
        val v = body[key]
        if (v is JsonPrimitive && v !is JsonNull) return v.content
        return query[key] ?: parts.firstOrNull { it.name == key && it.fileName == null }?.text?.trim('"')
    }

    fun need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: fail(FAIL, "缺少参数：$key")
}

typealias Handler = Call.() -> JsonElement?

class Router(private val server: BackendServer) {
    private class Route(val method: String, val auth: Boolean, val flat: Boolean, val handler: Handler)

    private val routes = HashMap<String, Route>()

    /** auth: answer 401 without a known token. flat: fields at the top level, not under data. */
    fun post(path: String, auth: Boolean = true, flat: Boolean = false, handler: Handler) {
        routes[path] = Route("POST", auth, flat, handler)
    }

    fun get(path: String, auth: Boolean = true, handler: Handler) {
        routes[path] = Route("GET", auth, false, handler)
    }

    fun handle(ex: HttpExchange) {
        try {
            ex.requestBody.use { dispatch(ex, it.readBytes()) }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, "text/plain", "Internal Server Error".toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun dispatch(ex: HttpExchange, raw: ByteArray) {
        val path = ex.requestURI.path.trimStart('/')
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val file = synchronized(server.store) { server.store.files[path.removePrefix("files/")] }
                ?: return send(ex, 404, "text/plain", "Not Found".toByteArray())
            return send(ex, 200, file.contentType, file.bytes)
        }
        val route = routes[path] ?: return send(ex, 404, "text/plain", "Not Found".toByteArray())
        if (route.method != ex.requestMethod) return send(ex, 405, "text/plain", "Method Not Allowed".toByteArray())
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val token = ex.requestHeaders["X-Access-Token"]?.firstOrNull { it.isNotBlank() }?.trim()
        val reply = try {
            val multipart = contentType.startsWith("multipart/", ignoreCase = true)
            val parts = if (multipart) parseMultipart(raw, contentType) else emptyList()
            val body = if (multipart || raw.isEmpty()) JsonObject(emptyMap()) else parseBody(raw)
            synchronized(server.store) {
                val user = token?.let { server.store.userByToken(it) }
                if (route.auth) {
                    if (user == null) fail(TOKEN_INVALID, "登录已失效，请重新登录")
                    user.frozenReason?.let { fail(FROZEN, "账号已被冻结：$it") }
                }
                val data = route.handler(Call(server, body, parseQuery(ex.requestURI.rawQuery), parts, token, user))
                user?.syncImProfile()
                envelope(0, "操作成功", data, route.flat)
            }
        } catch (e: ApiError) {
            envelope(e.code, e.message ?: "", e.data, route.flat)
        }
        if (server.log) println("[backend] ${ex.requestMethod} $path -> ${reply["code"]}")
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().toByteArray())
    }

    private fun envelope(code: Int, msg: String, data: JsonElement?, flat: Boolean) = buildJsonObject {
        put("code", code)
        put("msg", msg)
        if (flat) (data as? JsonObject)?.forEach { (k, v) -> put(k, v) } else put("data", data ?: JsonNull)
    }

    private fun parseBody(raw: ByteArray): JsonObject =
        runCatching { Json.parseToJsonElement(String(raw, Charsets.UTF_8)) }.getOrNull() as? JsonObject
            ?: fail(400, "请求参数格式错误")

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Splits a multipart/form-data body; the name and filename come from Content-Disposition. */
    private fun parseMultipart(raw: ByteArray, contentType: String): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: fail(400, "缺少 multipart boundary")
        val text = String(raw, Charsets.ISO_8859_1) // one char per byte, so indices are byte offsets
        val delimiter = "--$boundary"
        val parts = ArrayList<Part>()
        var start = text.indexOf(delimiter)
        while (start >= 0) {
            val headStart = start + delimiter.length
            if (text.startsWith("--", headStart)) break
            val next = text.indexOf("\r\n$delimiter", headStart)
            val headEnd = text.indexOf("\r\n\r\n", headStart)
            if (next < 0 || headEnd < 0 || headEnd > next) break
            val headers = String(raw.copyOfRange(headStart, headEnd), Charsets.UTF_8)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("(?:^|[;\\s])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            if (name != null) {
                parts += Part(name, fileName?.let { URLDecoder.decode(it, "UTF-8") }, raw.copyOfRange(headEnd + 4, next))
            }
            start = next + 2
        }
        return parts
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }
}

class BackendServer(port: Int = 0) {
    val store = Store()
    /** Prints one line per request when true (the standalone main turns it on). */
    var log = false

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(8) { r ->
        Thread(r, "backend-http").apply { isDaemon = true }
    }
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        val router = Router(this)
        router.authEndpoints()
        router.userEndpoints()
        router.commonEndpoints()
        router.imEndpoints()
        router.homeEndpoints()
        router.indexEndpoints()
        router.postEndpoints()
        router.personalEndpoints()
        router.settingsEndpoints()
        router.payEndpoints()
        http.createContext("/") { router.handle(it) }
        http.executor = executor
    }

    fun start(): BackendServer = apply { http.start() }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    // ---- test-facing API: direct access to the in-memory state ----

    /** user/check's pass: 0 as for a released app; 1 (an app under store review) sends the app to env in review mode. */
    var hostPass = 0

    /** The last SMS code sent to this phone (any purpose), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(store) { store.lastSms[phone] }

    /** Creates a user; improved = true marks the profile complete (improvStatus 3). Returns its id. */
    fun createUser(
        phone: String,
        password: String? = null,
        sex: Int = 0,
        improved: Boolean = true,
        fields: Map<String, String> = emptyMap(),
    ): Int = synchronized(store) {
        val u = store.newUser(phone)
        u.sex = sex
        password?.let { store.setPassword(u, it) }
        u.profile.putAll(fields)
        if (improved) u.improvStatus = 3
        u.syncImProfile()
        u.id
    }

    /** A fresh login token for an existing user, as a successful login would give. */
    fun loginToken(phone: String): String = synchronized(store) {
        store.issueToken(store.byPhone[phone] ?: error("no user $phone"))
    }

    /** The user's AccountUserBean as getUserInfo would answer it, or null. */
    fun userJson(phone: String): JsonObject? = synchronized(store) {
        store.byPhone[phone]?.let { store.accountJson(it, null) }
    }

    fun setFrozen(phone: String, frozen: Boolean, reason: String = "违反社区规范") = synchronized(store) {
        store.byPhone.getValue(phone).frozenReason = if (frozen) reason else null
    }

    fun setClosed(phone: String, closed: Boolean = true) = synchronized(store) {
        val u = store.byPhone.getValue(phone)
        u.closed = closed
        if (closed) store.revokeTokens(u)
    }

    /** Makes the user a VIP from now for the first price's period (as a purchase would), or ends the VIP. */
    fun setVip(phone: String, vip: Boolean) = synchronized(store) {
        val u = store.byPhone.getValue(phone)
        u.vip = false
        if (vip) store.pay.grantVip(u, store.pay.vipPrices[0])
    }

    /** Changes a switch of user/switch/querySwitch (flashPhotosSwitch, socialMediaAccountSwitch, defaultUserIconSwitch). */
    fun setSwitch(name: String, value: String) = synchronized(store) { store.switches[name] = value }

    /** Bytes stored by an upload, from its URL or file name; null when unknown. */
    fun uploadedFile(urlOrName: String): ByteArray? =
        synchronized(store) { store.files[urlOrName.substringAfterLast('/')]?.bytes }

    /** The pay provider's notice that an order was paid (VIP granted / diamonds credited); false when unknown. */
    fun markPaid(orderNo: String): Boolean = synchronized(store) { store.pay.markPaid(store, orderNo) }
}

/** Runs the stand-in alone: port from the first argument, else 8090; stops on Ctrl-C. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: 8090)
    server.log = true
    server.start()
    println("[backend] listening on ${server.baseUrl}")
    val done = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop(); done.countDown() })
    done.await()
}
