package com.talrolia.club.stub

import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// The server's in-memory state: accounts, articles and their relations, AI roles, chat messages, files.
// Callers hold the Store's monitor while they read or change it.

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun now(): String = LocalDateTime.now().format(TIME)
fun today(): String = now().take(10)

class User(val id: Int, val username: String, var password: String, val email: String, var nickname: String) {
    var photo = "/static/avatar/$id.png"; var gender = 1; var intro = ""; val created = now(); var species = 100
    var birthDate = ""; var roleId = 2; var roleName = "普通用户"; var roleColor = "#888888"; var level = 1
    var gptKey = ""; var tokens = 1000; var allowPrivateChat = 0; var signDay = ""; var modelName = ""; var rolesMade = 0
}

class Article(val id: Int, val userId: Int, var title: String, var content: String, var sortId: Int, var childId: Int,
              var images: List<String>) {
    val date = now(); var lastReply = date; var views = 0; var hidden = false
}

class Comment(val id: Int, val articleId: Int, val userId: Int, val content: String, val parentId: Int) {
    val date = now(); var read = 0
}

class Star(val articleId: Int, val userId: Int) { var read = false }
class Reward(val articleId: Int, val userId: Int, val giftId: Int) { val time = now(); var read = false }
class Follow(val userId: Int, val focusUserId: Int)
class Collect(val userId: Int, val articleId: Int)

class Role(val id: Int, val userId: Int, val createUserId: Int, var name: String, var intro: String, var system: String,
           var prologue: String?, var sortId: Int, var model: String, var voice: Boolean, var auto: Boolean, var status: Int) {
    var icon = "/static/role/$id.png"; var heat = 0; val maxToken = 1000; var official = false
}

class BoughtKey(val total: Float) { var usage = 0f }

class ChatMsg(val id: Int, val fromId: Int, val toId: Int, val content: String, val type: Int, val giftId: Int?,
              val giftIcon: String?, val base64String: String?) {
    val time = now(); var read = false
}

class Store(val cat: Catalogue) {
    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Int>()
    val codes = HashMap<String, String>()            // e-mail -> last code sent
    val articles = LinkedHashMap<Int, Article>()
    val comments = ArrayList<Comment>()
    val stars = ArrayList<Star>()
    val rewards = ArrayList<Reward>()
    val follows = ArrayList<Follow>()
    val collects = ArrayList<Collect>()
    val roles = LinkedHashMap<Int, Role>()
    val chats = ArrayList<ChatMsg>()
    val files = HashMap<String, ByteArray>()          // "/upload/..." -> bytes
    val boughtKeys = HashMap<String, BoughtKey>()     // key -> balance; only a test's own buyKey adds one
    private val seqs = HashMap<String, Int>()
    private val random = SecureRandom()

    init {
        val admin = addUser(cat.admin.username, cat.admin.password, cat.admin.email).apply {
            nickname = cat.admin.nickname; roleId = 1; roleName = "管理员"; roleColor = "#E53935"
        }
        cat.sorts.forEach { s -> addUser(s.moderator.username, s.moderator.password, s.moderator.email).nickname = s.moderator.nickname }
        cat.roles.forEach { r ->
            addRole(admin, r.name, r.intro, r.system, r.prologue, r.sortId, r.model, r.voice, r.auto, 1).official = true
        }
    }

    fun buyKey(key: String, total: Float) { boughtKeys[key] = BoughtKey(total) }

    fun id(kind: String): Int = ((seqs[kind] ?: 0) + 1).also { seqs[kind] = it }

    fun addUser(username: String, password: String, email: String): User =
        User(id("user"), username, password, email, username).also { users[it.id] = it }

    fun login(user: User): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val token = (1..32).map { chars[random.nextInt(chars.length)] }.joinToString("")
        tokens[token] = user.id
        return token
    }

    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }

    fun newCode(email: String): String = (100000 + random.nextInt(900000)).toString().also { codes[email] = it }

    /** Takes the code when it matches the last one sent to [email]; a code works once. */
    fun useCode(email: String, code: String?): Boolean = (code != null && codes[email] == code).also { if (it) codes.remove(email) }

    fun addRole(creator: User, name: String, intro: String, system: String, prologue: String?, sortId: Int, model: String,
                voice: Boolean, auto: Boolean, status: Int): Role {
        val account = addUser("", "", "").apply {
            nickname = name; roleId = 3; roleName = "AI"; roleColor = "#4A90E2"; modelName = modelAlias(model)
        }
        val role = Role(id("role"), account.id, creator.id, name, intro, system, prologue, sortId, model, voice, auto, status)
        account.photo = role.icon
        roles[role.id] = role
        return role
    }

    fun modelAlias(name: String): String = cat.models.firstOrNull { it.name == name }?.alias ?: name
    fun roleOfAccount(userId: Int): Role? = roles.values.firstOrNull { it.userId == userId }
    fun gift(id: Int?): Gift? = cat.gifts.firstOrNull { it.giftId == id }
    fun sort(id: Int?): Sort? = cat.sorts.firstOrNull { it.sortId == id }
    fun moderatorOf(sortId: Int): User? = sort(sortId)?.let { s -> users.values.firstOrNull { it.username == s.moderator.username } }
    fun visible(id: Int): Article? = articles[id]?.takeIf { !it.hidden }
    fun follows(userId: Int, focusUserId: Int): Boolean = follows.any { it.userId == userId && it.focusUserId == focusUserId }

    /** Stores a file under "/upload/[dir]/..." and returns its relative path. */
    fun saveFile(dir: String, bytes: ByteArray): String = "/upload/$dir/${id("file")}.jpg".also { files[it] = bytes }
}
