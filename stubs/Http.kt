package com.talrolia.club.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

// Request reading (query, JSON body, multipart), the Result envelope and the route table.

val gson = GsonBuilder().serializeNulls().create()!!

class Reply(val code: Int, val msg: String, val data: Any?)
fun ok(data: Any?, msg: String = "成功") = Reply(200, msg, data)
fun done(msg: String) = Reply(200, msg, msg)
fun fail(code: Int, msg: String) = Reply(code, msg, null)
fun jsonResponse(body: Any, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

class Part(val name: String, val fileName: String?, val bytes: ByteArray) { val text get() = String(bytes, Charsets.UTF_8) }

/** Splits a multipart/form-data body at its boundary; each part keeps its name, file name and raw bytes. */
fun parseMultipart(contentType: String?, body: ByteArray): List<Part> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyList()
    return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { chunk ->
        val head = chunk.substringBefore("\r\n\r\n", "")
        val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        Part(name, file, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

class Req(rr: RecordedRequest) {
    val method: String = rr.method
    val path: String = rr.path.substringBefore('?')
    val segs = path.split("/")
    val token = rr.getHeader("Authorization")?.trim() ?: ""
    var me: User? = null
    private val query = rr.path.substringAfter('?', "").split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8").lowercase() to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
    private val bytes: ByteArray by lazy { rr.body.clone().readByteArray() }
    private val json: JsonObject by lazy {
        runCatching { JsonParser().parse(String(bytes, Charsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
    }
    val parts: List<Part> by lazy { parseMultipart(rr.getHeader("Content-Type"), bytes) }

    fun q(name: String): String? = query[name.lowercase()]
    fun qInt(name: String, def: Int = 0): Int = q(name)?.toIntOrNull() ?: def
    /** A JSON body value as text; numbers and booleans too (the app sends ids as strings or numbers). */
    fun str(name: String): String? = json.get(name)?.takeUnless { it.isJsonNull }?.asString
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun form(name: String): String? = parts.firstOrNull { it.name == name && it.fileName == null }?.text
    fun files(name: String): List<ByteArray> = parts.filter { it.name == name && it.fileName != null }.map { it.bytes }
    val id: Int get() = segs.last().toIntOrNull() ?: 0
    val pageNum: Int get() = maxOf(1, qInt("pageNum", 1))
    val pageSize: Int get() = qInt("pageSize", 10).coerceIn(1, 200)
    fun <T> page(list: List<T>): List<T> = list.drop((pageNum - 1) * pageSize).take(pageSize)
    fun pages(count: Int): Int = (count + pageSize - 1) / pageSize
}

enum class Auth { NONE, OPTIONAL, LOGIN }

/** Routes by method and path ("{}" = one segment, trailing "**" = the rest); runs handlers under the Store's lock. */
class Router(private val store: Store) {
    private class Route(val method: String, val segs: List<String>, val auth: Auth, val handler: (Req) -> Any)
    private val routes = ArrayList<Route>()

    fun on(method: String, path: String, auth: Auth = Auth.NONE, handler: (Req) -> Any) {
        routes += Route(method, path.split("/"), auth, handler)
    }

    private fun Route.matches(s: List<String>): Boolean =
        if (segs.last() == "**") s.size >= segs.size && segs.dropLast(1).indices.all { segs[it] == s[it] }
        else s.size == segs.size && segs.indices.all { segs[it] == "{}" || segs[it] == s[it] }

    fun dispatch(rr: RecordedRequest): MockResponse {
        val r = Req(rr)
        val route = routes.firstOrNull { it.method == r.method && it.matches(r.segs) }
            ?: return jsonResponse(fail(404, "接口不存在"), 404)
        synchronized(store) {
            if (route.auth != Auth.NONE) r.me = store.userByToken(r.token)
            if (route.auth == Auth.LOGIN && r.me == null)
                // Tokens never expire in this stub, so the 403 "expired" reply only ever means the
                // token is one the Store did not issue.
                return if (r.token.isEmpty()) jsonResponse(fail(401, "请先登录")) else jsonResponse(fail(403, "登录过期"), 403)
            return try {
                when (val out = route.handler(r)) { is MockResponse -> out; else -> jsonResponse(out) }
            } catch (e: Exception) {
                e.printStackTrace()
                jsonResponse(fail(500, e.toString()), 500)
            }
        }
    }
}
