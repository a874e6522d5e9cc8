/*
 * Runs the chat side of ChatService. It keeps one WebSocket client open to the server, writes
 * every sent and received message to the local chat_record table, and reports changes to the
 * listeners that a chat screen registers. A sent message is inserted first and matched later by
 * its chat_time when the server's ack frame arrives, so chat_time is the key that links socket
 * frames to stored rows. Incoming messages from the socket and from the offline fetch both pass
 * through receive().
 */
package com.talrolia.club.service

import android.media.RingtoneManager
import android.os.Binder
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talrolia.club.MyApplication
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.bean.GiftNotificationBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.chat.ChatItemData
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils.appDatabase
import com.talrolia.club.room.ChatRecord
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.webSocket.ChatWebSocketClient
import java.io.File
import java.net.URI
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The chat socket of ChatService. Listeners are called off the main thread (socket thread or IO).
 */
class ChatBinder(private val service: ChatService) : Binder() {
    private val gson = Gson()
    /**
     * SupervisorJob keeps one failed launch, such as a send that throws, from cancelling the other
     * coroutines in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var client: ChatWebSocketClient? = null
    /**
     * While this is false, a dropped connection is not reopened; setStatus turns it on and off.
     */
    private var status = true
    private var messageListener: ((ChatMessageBean) -> Unit)? = null
    private var recordListener: ((ChatRecord) -> Unit)? = null
    private var giftListener: ((GiftNotificationBean) -> Unit)? = null

    companion object {
        /**
         * Kept in the companion so setSound applies to every binder and can be called before the
         * service is bound.
         */
        private var soundOn = true

        fun setSound(enabled: Boolean) {
            soundOn = enabled
        }
    }

    /** Connects to /ws with the token; after a drop it reconnects while status is on and logged in. */
    fun initWebSocket() {
        // replaceFirst changes only the first "http", so an http base becomes ws and an https base
        // becomes wss, and the rest of the URL is kept.
        val uri = URI(RetrofitUtils.url.replaceFirst("http", "ws") + "/ws?token=" + MyApplication.token)
        client = ChatWebSocketClient(uri, ::onFrame) {
            // The login and status checks run both before scheduling and after the 5 s wait, so
            // logging out or calling setStatus(false) during the wait stops the reconnect. Each
            // reconnect creates a new client that replaces the old one.
            if (status && MyApplication.userId != -1) scope.launch {
                delay(5000)
                if (status && MyApplication.userId != -1) initWebSocket()
            }
        }.also { it.connect() }
    }

    /** Stores the messages that arrived while offline. */
    fun getUnread() {
        scope.launch {
            val call = RetrofitUtils.createNetService(NetService::class.java).getUnread()
            // A network error gives null, and a null result fails the code check below just as a
            // non-200 answer does.
            val result = runCatching { call.execute().body() }.getOrNull()
            if (result?.code != 200) return@launch
            // Each fetch gets its own formatter, because SimpleDateFormat is not thread-safe. The
            // parsed times have whole-second precision, so several records can share one, which
            // receive() resolves.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            result.data.forEach { receive(it, format.parse(it.chatTime)?.time ?: System.currentTimeMillis()) }
        }
    }

    fun setStatus(running: Boolean) {
        status = running
    }

    fun closeClient() {
        client?.close()
    }

    fun sendMessage(content: String, toId: Int, type: Int, giftId: Int? = null, giftIcon: String? = null) =
        send(content, toId, type, giftId, giftIcon, null, null)

    fun sendGPTMessage(content: String, toId: Int, messagesJson: String, type: Int, giftId: Int? = null,
                       giftIcon: String? = null, base64ImageStr: String? = null) =
        send(content, toId, type, giftId, giftIcon, base64ImageStr, messagesJson)

    /** Stores the record as sending (status 2), shows it, then sends it; the ack sets its status. */
    private fun send(content: String, toId: Int, type: Int, giftId: Int?, giftIcon: String?, base64: String?, messages: String?) {
        scope.launch {
            // This time is stored as chat_time and sent in the frame; the ack echoes it back, and
            // findByTime uses it to find this row.
            val time = System.currentTimeMillis()
            val dao = appDatabase.chatRecordDao()
            // A message of one's own is stored as already read, so it does not count as unread.
            dao.insertAll(ChatRecord(fromId = MyApplication.userId, toId = toId, content = content, chatTime = time, type = type,
                status = 2, isRead = 1, giftId = giftId, giftIcon = giftIcon, voiceUrl = null, base64ImageStr = base64))
            // insertAll returns no id, so the row is read back by its time to give the listener
            // the stored record with its recordId.
            dao.findByTime(time)?.let { recordListener?.invoke(it) }
            val frame = mapOf("toId" to toId, "content" to content, "type" to type, "giftId" to giftId, "giftIcon" to giftIcon,
                "base64String" to base64, "messages" to messages, "chatTime" to time)
            // Not connected: the record stays at status 2 (retry).
            client?.takeIf { it.isOpen }?.send(gson.toJson(frame))
        }
    }

    /** Socket thread: acks, incoming messages and gift broadcasts. */
    private fun onFrame(text: String) {
        val frame = JsonParser().parse(text).asJsonObject
        when (frame.get("event")?.asString) {
            "ack" -> {
                val dao = appDatabase.chatRecordDao()
                // The ack carries the chatTime of the sent frame; an ack whose time matches no
                // stored row is dropped.
                val record = dao.findByTime(frame.get("chatTime").asLong) ?: return
                val status = frame.get("status").asInt
                dao.updateChatStatus(record.recordId, status)
                messageListener?.invoke(ChatMessageBean(recordId = record.recordId, status = status))
            }
            "message" -> {
                // The local arrival time becomes chat_time, not a time taken from the frame.
                receive(gson.fromJson(frame, ChatRecordBean::class.java), System.currentTimeMillis())
                if (soundOn) RingtoneManager.getRingtone(service,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
            }
            "gift" -> giftListener?.invoke(gson.fromJson(frame, GiftNotificationBean::class.java))
        }
    }

    /** Stores an incoming message (fetching its sender when unknown) and notifies the listener. */
    private fun receive(bean: ChatRecordBean, time: Long) {
        if (appDatabase.userDao().query(bean.fromId) == 0) RoomUtils.synchronizeInsertUser(bean.fromId)
        val dao = appDatabase.chatRecordDao()
        // chat_time finds the new row, so it must be unique (unread times share seconds).
        var chatTime = time
        // If rows at 1000 and 1001 already exist, a message arriving at 1000 is stored at 1002.
        while (dao.findByTime(chatTime) != null) chatTime++
        dao.insertAll(ChatRecord(fromId = bean.fromId, toId = bean.toId, content = bean.content, chatTime = chatTime, type = bean.type,
            status = 1, isRead = 0, giftId = bean.giftId, giftIcon = bean.giftIcon, voiceUrl = bean.voiceUrl,
            base64ImageStr = bean.base64String))
        val id = dao.findByTime(chatTime)?.recordId ?: return
        // An ack passes the existing recordId and its status, but a new message passes recordId -1
        // and the stored id as newRecordId.
        messageListener?.invoke(ChatMessageBean(recordId = -1, newRecordId = id, fromId = bean.fromId, toId = bean.toId,
            text = bean.content, type = bean.type, giftId = bean.giftId, giftIcon = bean.giftIcon, voiceUrl = bean.voiceUrl,
            base64String = bean.base64String))
    }

    /** Downloads a voice message to the cache dir and records its path. */
    fun downloaderVoice(data: ChatItemData, activity: ChatActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // For recordId 42 and voiceUrl /voice/a.mp3 the file is voice_42_a.mp3, downloaded
            // from the server base URL plus that path.
            val file = File(activity.cacheDir, "voice_${data.recordId}_" + data.voiceUrl?.substringAfterLast('/'))
            runCatching {
                URL(RetrofitUtils.url + data.voiceUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }.onSuccess {
                appDatabase.chatRecordDao().updateVoicePath(data.recordId, file.path)
                data.voicePath = file.path
            }
        }
    }

    /**
     * Each listener slot holds one callback, and setting a new one replaces the previous.
     */
    fun setMessageListener(listener: (ChatMessageBean) -> Unit) {
        messageListener = listener
    }

    fun setMessageRecord(listener: (ChatRecord) -> Unit) {
        recordListener = listener
    }

    fun setGiftNotificationListener(listener: (GiftNotificationBean) -> Unit) {
        giftListener = listener
    }
}
