// Stand-in for the app's own HTTP server (not available): every HttpService endpoint, with real
// behaviour over in-memory state seeded from stubserver/seed.json, on 127.0.0.1 at a port chosen
// at start. Answers {code, msg, data}: 200 success, 10401 login required, 10001-10404 errors.
package com.calritix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.Random
import java.util.UUID
import javax.imageio.ImageIO

class StubServer {
    class ApiError(val code: Int, msg: String) : Exception(msg)

    private class User(val info: JsonObject) {
        val follows = linkedSetOf<String>()
        val liked = linkedSetOf<String>()
        val joined = mutableListOf<JsonObject>()
        val coupons = mutableListOf<JsonObject>()
    }

    private class Req(val q: JsonObject, val body: ByteArray, val type: String, val token: String?, val user: User?, val ex: HttpExchange) {
        fun s(k: String): String = q[k]?.takeIf { !it.isJsonNull }?.asString ?: ""
        fun me(): User = user ?: throw ApiError(10401, "请先登录")
    }

    private val gson = Gson()
    private val random = Random()
    private var server: HttpServer? = null
    private lateinit var seed: JsonObject
    private lateinit var orgs: List<JsonObject>
    private lateinit var videos: Map<String, Pair<JsonObject, JsonObject>>
    private lateinit var events: Map<String, Pair<JsonObject, JsonObject>>
    private val users = linkedMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private val codes = mutableMapOf<String, String>()
    private val uploads = mutableMapOf<String, Pair<String, ByteArray>>()
    private val applications = mutableListOf<JsonObject>()

    /** "http://127.0.0.1:<port>/", set by start(). */
    lateinit var baseUrl: String
        private set

    /** Binds 127.0.0.1 (port 0: any free port), loads the seed and returns the base URL. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        val text = javaClass.getResource("/stubserver/seed.json")!!.readText().replace("@/", baseUrl)
        seed = gson.fromJson(text, JsonObject::class.java)
        orgs = seed.arr("orgs").map { it.asJsonObject }
        videos = orgs.flatMap { o -> o.arr("videos").map { it.asJsonObject.str("id") to (it.asJsonObject to o) } }.toMap()
        events = orgs.flatMap { o -> o.arr("events").map { it.asJsonObject.str("id") to (it.asJsonObject to o) } }.toMap()
        seed.arr("users").forEach { newUser(it.asJsonObject.deepCopy()) }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
    }

    /** The last verify code sent to phone (what the SMS would carry), or null. */
    @Synchronized
    fun codeFor(phone: String): String? = codes[phone]

    private fun JsonObject.arr(k: String): JsonArray = this[k]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    private fun JsonObject.str(k: String): String = this[k]?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun obj(vararg kv: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*kv)).asJsonObject
    private fun org(id: String) = orgs.find { it.str("id") == id }

    private fun newUser(info: JsonObject): User {
        info.addProperty("id", (10000 + users.size + 1).toString())
        info.get("user_type") ?: info.addProperty("user_type", "1")
        info.get("create_time") ?: info.addProperty("create_time", LocalDate.now().toString())
        val u = User(info)
        seed.arr("coupons").mapTo(u.coupons) { it.asJsonObject.deepCopy() }
        seed.arr("joined").forEach { j ->
            events[j.asJsonObject.str("id")]?.let { u.joined += joinEntry(it, j.asJsonObject["can_use"].asBoolean) }
        }
        users[info.str("mobile")] = u
        return u
    }

    private fun userJson(u: User): JsonObject = u.info.deepCopy().apply {
        addProperty("card_quan_count", u.coupons.count { it["status"].asInt == 0 })
        addProperty("org_collect_count", u.follows.size)
        addProperty("video_collect_count", u.liked.size)
        org(str("org_id"))?.let { addProperty("followers", it["likes"].asInt) }
    }

    private fun orgItem(o: JsonObject) = obj(
        "id" to o["id"], "name" to o["org_name"], "avatar" to o["avatar"], "address" to o["address"],
        "intro" to o["intro"], "views" to o["views"], "likes" to o["likes"]
    )

    private fun videoJson(v: JsonObject, o: JsonObject, u: User?): JsonObject = v.deepCopy().apply {
        addProperty("has_collected", u?.liked?.contains(str("id")) == true)
        addProperty("user_id", o.str("id"))
        add("user", obj("id" to o["id"], "name" to o["org_name"], "avatar" to o["avatar"],
            "has_collected" to (u?.follows?.contains(o.str("id")) == true)))
    }

    private fun joinEntry(e: Pair<JsonObject, JsonObject>, canUse: Boolean) = obj(
        "id" to e.first["id"], "title" to e.first["title"], "icon" to e.first["icon"], "org_name" to e.second["org_name"],
        "start_time" to e.first["start_time"], "end_time" to e.first["end_time"], "can_use" to canUse
    )

    /** page (1-based) and pageSize (default 10) of list, with the list under key and its size under total. */
    private fun pageOf(list: List<JsonElement>, r: Req, key: String, total: String = "total"): JsonObject {
        val page = r.s("page").toDoubleOrNull()?.toInt() ?: 1
        val size = r.s("pageSize").toIntOrNull() ?: 10
        return obj("page" to page, "pageSize" to size, total to list.size, key to list.drop((page - 1) * size).take(size))
    }

    /** Adds or removes (cancel "1") item's id in set; a change moves item's count by one. */
    private fun toggle(set: MutableSet<String>, item: JsonObject, count: String, r: Req): Boolean {
        val cancel = r.s("cancel") == "1"
        if (if (cancel) set.remove(item.str("id")) else set.add(item.str("id"))) {
            item.addProperty(count, item[count].asInt + if (cancel) -1 else 1)
        }
        return !cancel
    }

    private fun sorted(list: List<JsonObject>, r: Req): List<JsonElement> = when (r.s("sort")) {
        "views" -> list.sortedByDescending { it["views"].asInt }
        "likes" -> list.sortedByDescending { it["likes"].asInt }
        else -> list
    }.map { orgItem(it) }

    private fun inCategory(o: JsonObject, id: String): Boolean {
        if (id.isEmpty() || id == "-1") return true
        val parent = seed.arr("categories").map { it.asJsonObject }.find { it.str("id") == id }
        val ids = parent?.arr("children")?.map { it.asJsonObject.str("id") } ?: listOf(id)
        return o.arr("cates").any { it.asString in ids }
    }

    private fun city(id: JsonElement): JsonObject? = seed.arr("cities").flatMap { it.asJsonObject.arr("children") }
        .map { it.asJsonObject }.find { it["id"] == id }?.let { obj("id" to it["id"], "name" to it["name"], "pinyin" to it["pinyin"]) }

    private fun filePart(r: Req): Pair<String, ByteArray> {
        val text = String(r.body, Charsets.ISO_8859_1)
        val boundary = "--" + r.type.substringAfter("boundary=", "").trim('"')
        val head = text.indexOf(boundary)
        val start = text.indexOf("\r\n\r\n", head) + 4
        val end = text.indexOf("\r\n" + boundary, start)
        if (boundary == "--" || head < 0 || start < 4 || end < 0) throw ApiError(10001, "没有上传文件")
        val type = Regex("Content-Type: *([^\r\n;]+)", RegexOption.IGNORE_CASE).find(text.substring(head, start))
        return (type?.groupValues?.get(1) ?: "application/octet-stream") to r.body.copyOfRange(start, end)
    }

    private val routes = HashMap<String, (Req) -> Any?>()

    private fun on(path: String, f: (Req) -> Any?) {
        routes[path] = f
    }

    init {
        on("api/user/sendCode") { r ->
            val mobile = r.s("mobile")
            if (!mobile.matches(Regex("1\\d{10}"))) throw ApiError(10001, "手机号格式不正确")
            val code = "%06d".format(random.nextInt(1000000))
            codes[mobile] = code
            println("[StubServer] SMS verify code for $mobile: $code")
            null
        }
        on("api/user/login") { r ->
            val mobile = r.s("mobile")
            if (r.s("code").isEmpty() || codes[mobile] != r.s("code")) throw ApiError(10002, "验证码错误")
            codes.remove(mobile)
            val u = users[mobile] ?: newUser(obj("mobile" to mobile))
            val token = UUID.randomUUID().toString()
            tokens[token] = u
            r.ex.responseHeaders.add("Set-Cookie", "token=$token; Path=/")
            obj("token" to token, "user_info" to userJson(u))
        }
        on("api/user/logout") { r ->
            r.me()
            tokens.remove(r.token)
            r.ex.responseHeaders.add("Set-Cookie", "token=; Path=/; Max-Age=0")
            null
        }
        on("api/user/info") { r -> userJson(r.me()) }
        on("api/user/update") { r ->
            val u = r.me()
            val fixed = setOf("id", "mobile", "user_type", "org_status", "org_id", "create_time")
            r.q.entrySet().filter { it.key !in fixed }.forEach { u.info.add(it.key, it.value) }
            userJson(u)
        }
        on("api/upload/image") { r ->
            r.me()
            val name = "img/up/${uploads.size + 1}"
            uploads[name] = filePart(r)
            baseUrl + name
        }
        on("api/app/config") { _ -> obj("org_type" to seed["org_type"], "user_sex" to seed["user_sex"], "about_url" to seed["about_url"]) }
        on("api/home/data") { _ ->
            val all = seed.arr("categories").flatMap { it.asJsonObject.arr("children") }
            val home = seed.arr("home").mapNotNull { id -> all.find { it.asJsonObject["id"] == id } }
            obj("banner" to seed["banners"], "categoryList" to home + seed["home_all"])
        }
        on("api/city/list") { _ ->
            obj("list" to seed["cities"], "hot" to seed.arr("hot").mapNotNull { city(it) }, "open" to seed.arr("open").mapNotNull { city(it) })
        }
        on("api/category/list") { _ -> seed["categories"] }
        on("api/org/list") { r -> pageOf(sorted(orgs.filter { inCategory(it, r.s("categoryId")) }, r), r, "data") }
        on("api/org/search") { r ->
            val key = r.s("keyword")
            val found = orgs.filter { o -> listOf("org_name", "intro", "address").any { o.str(it).contains(key, true) } }
            pageOf(sorted(found, r), r, "data")
        }
        on("api/org/focusList") { r -> pageOf(r.me().follows.mapNotNull { org(it) }.map { orgItem(it) }, r, "data") }
        on("api/org/detail") { r ->
            val o = org(r.s("org_id")) ?: throw ApiError(10404, "机构不存在")
            o.addProperty("views", o["views"].asInt + 1)
            val cates = seed.arr("categories").flatMap { it.asJsonObject.arr("children") }.filter { it.asJsonObject["id"] in o.arr("cates") }
            val info = obj("has_collected" to (r.user?.follows?.contains(o.str("id")) == true), "cates" to cates)
            listOf("id", "org_name", "avatar", "intro", "address", "tel", "lat", "lng", "org_status").forEach { info.add(it, o[it]) }
            val evs = o.arr("events").map { e ->
                e.asJsonObject.deepCopy().apply { addProperty("has_collected", r.user?.joined?.any { it.str("id") == str("id") } == true) }
            }
            obj("org" to info, "photos" to o["photos"], "courses" to o["courses"], "events" to evs,
                "videos" to o.arr("videos").map { videoJson(it.asJsonObject, o, r.user) })
        }
        on("api/org/collect") { r ->
            val o = org(r.s("org_id")) ?: throw ApiError(10404, "机构不存在")
            toggle(r.me().follows, o, "likes", r)
            null
        }
        on("api/org/collectList") { r -> pageOf(r.me().follows.mapNotNull { org(it) }.map { orgItem(it) }, r, "orgList") }
        on("api/org/create") { r ->
            val u = r.me()
            listOf("org_name" to "机构全称", "contact" to "联系人", "tel" to "联系电话").forEach {
                if (r.s(it.first).isEmpty()) throw ApiError(10001, it.second + "未填写")
            }
            applications += r.q.deepCopy().apply { addProperty("user_id", u.info.str("id")) }
            r.q.entrySet().forEach { u.info.add(it.key, it.value) }
            u.info.addProperty("user_type", "2")
            u.info.addProperty("org_status", "3")
            u.info.add("org_admin_url", seed["about_url"])
            null
        }
        on("api/event/collect") { r ->
            val u = r.me()
            val e = events[r.s("event_id")] ?: throw ApiError(10404, "活动不存在")
            val id = r.s("event_id")
            if (r.s("cancel") == "1") u.joined.removeAll { it.str("id") == id }
            else if (u.joined.none { it.str("id") == id }) u.joined += joinEntry(e, true)
            obj("id" to id, "has_collected" to u.joined.any { it.str("id") == id })
        }
        on("api/event/joinList") { r -> pageOf(r.me().joined, r, "exList", "totalSize") }
        on("api/event/use") { r ->
            val j = r.me().joined.find { it.str("id") == r.s("id") } ?: throw ApiError(10404, "活动不存在")
            if (!j["can_use"].asBoolean) throw ApiError(10003, "活动已使用")
            j.addProperty("can_use", false)
            null
        }
        on("api/video/list") { r -> pageOf(videos.values.map { videoJson(it.first, it.second, r.user) }, r, "video_list") }
        on("api/video/collect") { r ->
            val v = videos[r.s("video_id")] ?: throw ApiError(10404, "视频不存在")
            toggle(r.me().liked, v.first, "likes", r)
            videoJson(v.first, v.second, r.user)
        }
        on("api/video/mine") { r ->
            val mine = r.me().info.str("org_id")
            pageOf(videos.values.filter { it.second.str("id") == mine }.map { videoJson(it.first, it.second, r.user) }, r, "exList", "totalSize")
        }
        on("api/video/collectList") { r ->
            val u = r.me()
            pageOf(u.liked.mapNotNull { videos[it] }.map { videoJson(it.first, it.second, u) }, r, "exList", "totalSize")
        }
        on("api/msg/list") { r ->
            r.me()
            val list = seed.arr("messages").filter { r.s("type").isEmpty() || it.asJsonObject.str("type") == r.s("type") }
            pageOf(list.sortedByDescending { it.asJsonObject["time"].asLong }, r, "list")["list"]
        }
        on("api/coupon/list") { r -> r.me().coupons }
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val body = ex.requestBody.readBytes()
        if (ex.requestMethod == "GET" && (path.startsWith("img/") || path.startsWith("h5/"))) {
            val page = seed["pages"].asJsonObject[path.removePrefix("h5/")]
            val file = when {
                path.startsWith("h5/") -> page?.let { "text/html; charset=utf-8" to "<html><body>${it.asString}</body></html>".toByteArray() }
                path.startsWith("img/seed/") -> "image/png" to image(path)
                else -> uploads[path]
            }
            return send(ex, if (file == null) 404 else 200, file?.first ?: "text/plain", file?.second ?: "not found".toByteArray())
        }
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val token = ex.requestHeaders.getFirst("token")
        val q = if (type.startsWith("application/json")) gson.fromJson(String(body), JsonObject::class.java) ?: JsonObject() else JsonObject()
        val resp = try {
            val route = routes[path] ?: throw ApiError(10404, "接口不存在: $path")
            obj("code" to 200, "msg" to "success", "data" to route(Req(q, body, type, token, tokens[token], ex)))
        } catch (e: ApiError) {
            obj("code" to e.code, "msg" to e.message)
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(resp).toByteArray())
    }

    /** A plain square in a colour taken from the name, standing for a seed picture. */
    private fun image(name: String): ByteArray {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, 96, 96, IntArray(96 * 96) { name.hashCode() or 0x808080 }, 0, 96)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        private var shared: StubServer? = null

        /** One server per JVM class loader, started on first use; points AppConfig.hostUrl at it. */
        @JvmStatic
        @Synchronized
        fun shared(): StubServer = shared ?: StubServer().also {
            System.setProperty("educate.host.url", it.start())
            shared = it
        }

        /** Runs the server alone: prints the base URL and serves until killed. Optional arg: port. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("[StubServer] listening on " + StubServer().start(args.firstOrNull()?.toInt() ?: 0))
        }
    }
}
