// Stands in for the app's servers: a small HTTP server on 127.0.0.1 that answers from JSON data given by the run.
package tech.dg.telravik.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.telravik.server.data.rx.ApiBuild
import com.tencent.mmkv.MMKV
import sdk.face.impl.module.config.SdkConfig
import tech.dg.telravik.AppStarter
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every host of the app is pointed here, so answers are keyed by the request path alone ("/dgtech/api/v1/user/code"),
 * or by "METHOD /path" where one path serves several methods, or by "/path?name=value" for the requests whose query holds
 * that parameter. A value is the `data` of the app's envelope
 * (ApiResponseBean: `code`, `msg`, `data`), or the whole envelope when it holds `code` or `msg` itself.
 * A path without an answer gets `code` 0 and no data for a write, a non-zero `code` for a read (GET).
 * `{host}` in an answer stands for this server's host:port (e.g. the server list's domains).
 * An answer holding `httpStatus` goes out with that HTTP status (e.g. 404 for a file that is not there).
 */
class BackendStub(json: String = "{}") : Closeable {
    constructor(file: File) : this(file.readText())

    data class Request(
        val method: String,
        val path: String,
        val query: String?,
        val headers: Map<String, List<String>>, // names in lower case
        val body: String
    )

    private val answers: JsonObject = JsonParser.parseString(json).asJsonObject
    /** Each request received, oldest first. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val method = exchange.requestMethod
            val uri = exchange.requestURI
            val body = exchange.requestBody.reader(Charsets.UTF_8).readText()
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value }
            requests += Request(method, uri.path, uri.rawQuery, headers, body)
            val answer = synchronized(answers) {
                uri.rawQuery.orEmpty().split("&").firstNotNullOfOrNull { answers["${uri.path}?$it"] } ?: answers["$method ${uri.path}"] ?: answers[uri.path]
            }
            val envelope = when {
                answer is JsonObject && (answer.has("code") || answer.has("msg")) -> answer
                answer != null -> envelope(0, "ok").apply { add("data", answer) }
                method == "GET" -> envelope(404, "no data for GET ${uri.path}")
                else -> envelope(0, "ok")
            }
            val bytes = envelope.toString().replace("{host}", url.removePrefix("http://")).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
            exchange.sendResponseHeaders((answer as? JsonObject)?.get("httpStatus")?.asInt ?: 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun envelope(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    /** Sets (or replaces) what [key] ("/path" or "METHOD /path") answers; [value] goes through Gson. */
    fun answer(key: String, value: Any?) = synchronized(answers) { answers.add(key, Gson().toJsonTree(value)) }

    /**
     * Points the app here once its Application has started: the hosts it keeps in MMKV (which AppStarter reads,
     * and SwitchServersActivity writes), every ApiBuild host, and drops the API services built for the old hosts.
     * The face SDK's server too (SdkConfig, which the SDK's initialisation writes), plain HTTP; and the JVM's HTTP
     * proxy, so that plain-HTTP addresses written into the code (documents on fixed hosts) are fetched from here.
     */
    fun pointApp() {
        MMKV.defaultMMKV().putString(AppStarter.KEY_V1_HOST, url).putString(AppStarter.KEY_REAL_NAME_HOST, url)
        ApiBuild.V1_HOST = url
        ApiBuild.REAL_NAME_HOST = url
        ApiBuild.REAL_NAME_HOST_2 = url
        ApiBuild.APP_COMMON_HOST = url
        ApiBuild.APP_API_NEW = url
        ApiBuild.APP_SAFETY_HOST = url
        ApiBuild.clearApiService()
        SdkConfig.getInstance().apply { host = "127.0.0.1"; port = server.address.port; https = false }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    override fun close() = server.stop(0)
}
