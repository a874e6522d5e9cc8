package com.talrolia.club.stub

import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

// The chat WebSocket (/ws?token=): one socket per user, messages with acks, offline storage, AI replies, gift broadcasts.
class ChatHub(private val s: Store, private val model: ModelStandIn) {
    private val online = HashMap<Int, WebSocket>()

    fun listener(token: String?): WebSocketListener = object : WebSocketListener() {
        var me: User? = null

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(s) {
            me = s.userByToken(token.orEmpty())
            val id = me?.id
            if (id == null) webSocket.close(1008, "invalid token") else online.put(id, webSocket)?.close(1000, "replaced")
            Unit
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(s) { me?.let { receive(webSocket, it, text) } ?: Unit }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null); gone(webSocket) }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone(webSocket)

        private fun gone(webSocket: WebSocket) = synchronized(s) { me?.let { if (online[it.id] === webSocket) online.remove(it.id) }; Unit }
    }

    private fun receive(ws: WebSocket, me: User, text: String) {
        val f = runCatching { JsonParser().parse(text).asJsonObject }.getOrNull() ?: return
        fun str(k: String) = f.get(k)?.takeUnless { it.isJsonNull }?.asString
        val chatTime = str("chatTime")?.toLongOrNull() ?: 0L
        val type = str("type")?.toIntOrNull() ?: 1
        val peer = s.users[str("toId")?.toIntOrNull()]
        val role = peer?.let { s.roleOfAccount(it.id) }
        val gift = if (type == 4) s.gift(str("giftId")?.toIntOrNull()) else null
        val refusal = when {
            peer == null || peer.id == me.id || (peer.roleId == 3 && role == null) -> "用户不存在"
            peer.roleId != 3 && (peer.allowPrivateChat == 2 || peer.allowPrivateChat == 1 && !s.follows(peer.id, me.id)) -> "对方不允许私信"
            type == 4 && gift == null -> "礼物不存在"
            gift != null && me.species < gift.giftPrice -> "乐币不足"
            role != null && me.tokens < 1 -> "Token不足"
            else -> null
        }
        if (refusal != null) return send(ws, ack(chatTime, 2, refusal))
        gift?.let { me.species -= it.giftPrice }
        val msg = ChatMsg(s.id("chat"), me.id, peer!!.id, str("content").orEmpty(), type, gift?.giftId, gift?.giftIcon, str("base64String"))
        deliver(msg)
        if (role != null) msg.read = true
        send(ws, ack(chatTime, 0, "发送成功"))
        gift?.let { broadcastGift(me, peer, it, "${me.nickname} 送给 ${peer.nickname} ${it.giftName}") }
        // The reply delivered below comes from ModelStandIn, which calls no language model. It
        // fills a fixed sentence with the role name, the first 30 characters of system, the first
        // 200 of the message and the number of entries in messages. When a gift was sent, it gives
        // a fixed thank-you line instead.
        if (role != null) {
            val history = runCatching { JsonParser().parse(str("messages")).asJsonArray.size() }.getOrDefault(0)
            me.tokens -= 1
            role.heat++
            deliver(ChatMsg(s.id("chat"), peer.id, me.id, model.reply(role.name, role.system, msg.content, history, gift?.giftName),
                1, null, null, null))
        }
    }

    /** Stores the message; pushes it when the recipient is connected (then it counts as read). */
    private fun deliver(m: ChatMsg) {
        s.chats += m
        online[m.toId]?.let { send(it, chatView(m, true)); m.read = true }
    }

    private fun ack(chatTime: Long, status: Int, msg: String) = linkedMapOf("event" to "ack", "chatTime" to chatTime, "status" to status, "msg" to msg)

    private fun send(ws: WebSocket, frame: Any) { ws.send(gson.toJson(frame)) }

    fun broadcastGift(sender: User, receiver: User, gift: Gift, message: String) {
        val frame = linkedMapOf("event" to "gift", "senderId" to sender.id, "senderName" to sender.nickname, "receiverId" to receiver.id,
            "receiverName" to receiver.nickname, "giftId" to gift.giftId, "giftName" to gift.giftName, "giftIconUrl" to gift.giftIcon,
            "giftCount" to 1, "message" to message)
        online.values.forEach { send(it, frame) }
    }

    fun closeAll() = synchronized(s) { online.values.toList().forEach { it.close(1001, "shutdown") } }
}

fun Router.chatRoutes(s: Store) {
    on("GET", "/get/chatmes/falseread", Auth.LOGIN) { r ->
        val unread = s.chats.filter { it.toId == r.me!!.id && !it.read }
        ok(unread.map { chatView(it, false) }.also { unread.forEach { it.read = true } })
    }
}
