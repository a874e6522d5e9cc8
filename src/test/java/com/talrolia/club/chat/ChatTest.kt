/*
 * Tests chats end to end: with an official role, between two accounts over the server's socket,
 * with gifts, and through the chat settings. Messages go out through ChatActivity and ChatService
 * and are kept in Room as ChatRecord rows. rows reads the newest 100 of a chat, oldest first, so
 * the tests can check content, status and read state while waitUntil polls the screen. Peer opens
 * a second account's socket, so the test can receive and send frames as that user. In these tests
 * a status of 2 goes with the failed display on a row.
 */
package com.talrolia.club.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.databinding.ItemChatRightBinding
import com.talrolia.club.databinding.ItemGiftNotificationBinding
import com.talrolia.club.databinding.ItemMessageBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.HomeFragment
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatRecord
import com.talrolia.club.stub.ChatMsg
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ChatTest : AppTestBase() {
    /**
     * Read on every use, so it always refers to the database currently set on AppDatabaseUtils.
     */
    private val db get() = AppDatabaseUtils.appDatabase

    /** The chat's rows in Room, oldest first. */
    private fun rows(peer: Int) = db.chatRecordDao().queryByUserId(MyApplication.userId, peer, 0, 100).reversed()

    /**
     * The server user id behind the role with this name.
     */
    private fun role(name: String): Int = onServer { roles.values.first { it.name == name }.userId }

    /** Opens the chat with the official role 小助手 from the home tab's grid, as a user does. */
    private fun openChat(): Triple<HomeActivity, ChatActivity, Int> {
        val home = launch(HomeActivity::class.java).get()
        val grid = (home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.chatRoleView
        // Waits for four roles in the grid and for 小助手 to have its row in Room.
        waitUntil("role grid") { grid.childCount == 4 && db.chatGPTDao().queryChatGPBYUserId(role("小助手")) != null }
        // 小助手 is the second cell.
        item(grid, 1).performClick()
        val chat = next(home, ChatActivity::class.java)
        // Done once the service binder is connected and the role header is visible.
        waitUntil("chat bound") { chat.chatBinder != null && chat.binding.roleNameView.visibility == View.VISIBLE }
        return Triple(home, chat, role("小助手"))
    }

    private fun send(chat: ChatActivity, text: String) {
        // Zeroing the last send time skips the 5 s limit between sends.
        chat.lastSentTimestamp = 0
        chat.binding.textView.setText(text)
        chat.binding.sendView.performClick()
    }

    /** The newest row when it is one of mine. */
    private fun lastRight(chat: ChatActivity) =
        runCatching { ItemChatRightBinding.bind(item(chat.binding.rv, chat.binding.rv.adapter!!.itemCount - 1)) }.getOrNull()

    @Test
    fun chatWithRoleStoresBothSidesAndShowsThemAgain() {
        signedInUser("alice")
        val (_, chat, h) = openChat()
        assertEquals(listOf("AI", "模型：GPT-3.5"), listOf(chat.binding.roleNameView.text, chat.binding.modelView.text).map { it.toString() })
        send(chat, "今天天气怎么样")
        waitUntil("reply") { texts(chat.binding.rv).any { it.startsWith("我是小助手") } }
        // The sent row ends at status 0 and the reply row at 1.
        waitUntil("ack") { rows(h).map { it.status } == listOf(0, 1) }
        assertTrue(rows(h)[0].content == "今天天气怎么样" && rows(h)[1].content.contains("你说：“今天天气怎么样”"))

        val again = launch(ChatActivity::class.java, chat.intent).get()
        // Three items: the prologue plus the two stored rows.
        waitUntil("history") { again.binding.rv.adapter!!.itemCount == 3 }
        assertTrue(texts(again.binding.rv).containsAll(listOf("你好，有什么可以帮你？", "今天天气怎么样")))
    }

    @Test
    fun olderPagesLoadAgainAfterLeavingAndComingBack() {
        signedInUser("alice")
        val (_, chat, h) = openChat()
        // Adds 230 older rows from the role, timed 1000 to 1229 ms and all marked read.
        db.chatRecordDao().insertAll(*Array(230) {
            ChatRecord(fromId = h, toId = MyApplication.userId, content = "旧$it", chatTime = 1000L + it, type = 1,
                status = 0, isRead = 1, giftId = null, giftIcon = null, voiceUrl = null, base64ImageStr = null)
        })
        // A new screen, so it loads from Room and picks up these rows.
        val ctl = launch(ChatActivity::class.java, chat.intent)
        val main = shadowOf(Looper.getMainLooper())
        fun count() = ctl.get().binding.rv.adapter!!.itemCount
        fun pullTo(n: Int) {
            val srl = ctl.get().binding.srl
            // The header must be back to None before another pull starts; the 50 ms steps let its
            // animation run.
            waitUntil("header idle") { main.idleFor(Duration.ofMillis(50)); srl.state == RefreshState.None }
            srl.autoRefresh()
            waitUntil("older page") { main.idleFor(Duration.ofMillis(50)); count() == n }
        }
        // A role's chat pages by 200 (and its prologue): the pull brings the 30 oldest.
        waitUntil("first page") { count() == 201 }
        pullTo(231)
        // Leaves and returns on the same activity, after which the list starts again from its
        // first page.
        ctl.pause().stop().restart().resume()
        waitUntil("first page again") { count() == 201 }
        pullTo(231)
        // The oldest record, with chatTime 1000, is now at the top.
        assertEquals("旧0", ctl.get().viewModel.dataList[0].content)
    }

    @Test
    fun sendRulesImageAndRetryAfterRefusal() {
        val me = signedInUser("alice")
        val (_, chat, h) = openChat()
        val b = chat.binding
        // Two sends within 5 s: the second is refused on the screen.
        send(chat, "一")
        b.textView.setText("二")
        b.sendView.performClick()
        // The limit was only reset before the first send, so this tap falls within the 5 s.
        assertEquals("发送操作过于频繁", lastToast())
        // Only 一 and its reply are stored.
        waitUntil("reply") { rows(h).size == 2 }

        // An image goes with a text only; both are stored and sent.
        b.imageView.performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pictureUri("pic")))
        // An image with empty text is not sent, and the preview stays.
        send(chat, "")
        assertEquals(View.VISIBLE, b.imageLayout.visibility)
        send(chat, "看图")
        // Sending with text hides the preview.
        assertEquals(View.GONE, b.imageLayout.visibility)
        // Rows 3 and 4 are the text with its image and the reply to it.
        waitUntil("image sent") { rows(h).size == 4 }
        // The image is stored in Room as base64, and the server's copy of the message carries
        // base64 as well.
        assertTrue(rows(h)[2].base64ImageStr!!.isNotEmpty() && onServer { chats.any { it.base64String != null } })

        // The server refuses (no tokens): the row keeps its failed state; tapping it sends again.
        onServer { users[me]!!.tokens = 0 }
        send(chat, "再说一次")
        // The fifth row is the refused send, at status 2 and shown with its error view.
        waitUntil("refusal") { rows(h).size == 5 && rows(h)[4].status == 2 && lastRight(chat)?.errorContentView?.visibility == View.VISIBLE }
        onServer { users[me]!!.tokens = 10 }
        chat.lastSentTimestamp = 0
        // Tapping the error view sends the same row again.
        lastRight(chat)!!.errorContentView.performClick()
        waitUntil("resent") { rows(h).map { it.status }.takeLast(2) == listOf(0, 1) }
        // No row is left in the failed state.
        assertEquals(0, rows(h).count { it.status == 2 })
    }

    /** A second account's socket, driven by the test. */
    private inner class Peer(token: String) : WebSocketListener() {
        /**
         * Filled on OkHttp's thread and read by the test thread with a timeout.
         */
        val frames = LinkedBlockingQueue<String>()
        /**
         * The socket URL is the base URL with http turned into ws, followed by /ws and the token;
         * this object is the listener.
         */
        val ws: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(RetrofitUtils.url.replace("http", "ws") + "/ws?token=$token").build(), this)
        override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        /**
         * The text is placed into the JSON unescaped, so it must not contain quotes or
         * backslashes.
         */
        fun say(to: Int, text: String) = ws.send("""{"toId":$to,"content":"$text","type":1,"chatTime":${System.currentTimeMillis()}}""")
    }

    @Test
    fun usersChatLiveAndThroughUnreadWithReadState() {
        val bob = onServer { addUser("bob", "p", "bob@mail.test") }
        val peer = Peer(onServer { login(bob) })
        // Sent while alice's app was closed: kept on the server, fetched when her chat service starts.
        val alice = onServer { users.keys.max() + 1 }
        // The next account's id is computed before that account exists, so the message can be
        // addressed to it; the assert below confirms the computed id.
        onServer { chats += ChatMsg(id("chat"), bob.id, alice, "离线消息", 1, null, null, null) }
        assertEquals(alice, signedInUser("alice"))
        // Stored unread, with isRead 0, once the chat service fetches it.
        waitUntil("unread stored") { rows(bob.id).map { it.content to it.isRead } == listOf("离线消息" to 0) }

        val home = launch(HomeActivity::class.java).get()
        home.binding.messageRb.performClick()
        val messages = home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        // The row shows the sender's name, the text and an unread count of 1.
        waitUntil("chat row") { texts(messages.binding.rv).containsAll(listOf("bob", "离线消息", "1")) }
        ItemMessageBinding.bind(item(messages.binding.rv, 0)).cl.performClick()
        val chat = next(home, ChatActivity::class.java)
        // Opening the chat marks the message as read.
        waitUntil("read") { texts(chat.binding.rv).contains("离线消息") && rows(bob.id)[0].isRead == 1 && chat.chatBinder != null }

        // Live both ways while connected.
        send(chat, "在的")
        var frame: String? = null
        // Polls for up to 10 s at a time and skips frames that do not carry the text.
        while (frame?.contains("在的") != true) frame = peer.frames.poll(10, TimeUnit.SECONDS) ?: error("bob got nothing")
        waitUntil("ack") { rows(bob.id).last().status == 0 }
        peer.say(alice, "好的")
        // A message received while the chat is open is stored as already read.
        waitUntil("shown live and read") { texts(chat.binding.rv).contains("好的") && rows(bob.id).last().isRead == 1 }

        // Bob allows no private chat: the message stays failed.
        onServer { bob.allowPrivateChat = 2 }
        send(chat, "还在吗")
        waitUntil("refused") { rows(bob.id).last().status == 2 && lastRight(chat)?.errorContentView?.visibility == View.VISIBLE }
        // 1000 is the WebSocket close code for a normal closure.
        peer.ws.close(1000, null)
    }

    @Test
    fun giftConfirmedIsPaidAndBannered() {
        val me = signedInUser("alice")
        val (home, chat, h) = openChat()
        /** Picks gift [i] from the list and confirms it; [check] sees the list's first row and the confirm dialog. */
        fun pick(i: Int, at: ChatActivity = chat): Pair<List<String>, GiftConfirmDialog> {
            at.binding.giftView.performClick()
            val fm = at.supportFragmentManager
            // Four gifts in the list of the fragment tagged reward.
            waitUntil("gift list") { (fm.findFragmentByTag("reward") as GiftDialog?)?.binding?.rv?.childCount == 4 }
            val rv = (fm.findFragmentByTag("reward") as GiftDialog).binding.rv
            // Trimmed texts of the first row, passed to check.
            val first = texts(item(rv, 0)).map { it.trim() }
            item(rv, i).performClick()
            // The confirm dialog is the fragment tagged gift.
            waitUntil("confirm") { fm.findFragmentByTag("gift")?.isResumed == true }
            return first to fm.findFragmentByTag("gift") as GiftConfirmDialog
        }
        fun give(i: Int, check: (List<String>, GiftConfirmDialog) -> Unit = { _, _ -> }) {
            val (first, confirm) = pick(i)
            check(first, confirm)
            confirm.binding.confirmView.performClick()
        }
        // Gift 0 is 玫瑰 at 1; index 1 is 咖啡, priced at 5.
        give(1) { first, confirm ->
            assertEquals(listOf("玫瑰", "1乐币"), first)
            assertEquals(listOf("送出咖啡", "送出该礼物将花费5乐币"), listOf(confirm.binding.nameView.text, confirm.binding.priceView.text).map { it.toString() })
        }
        waitUntil("gift reply") { rows(h).size == 2 && rows(h)[0].status == 0 }
        // The gift row is stored with type 4 and giftId 2.
        assertEquals(listOf(4, 2), listOf(rows(h)[0].type, rows(h)[0].giftId))
        // 5 was taken for the coffee.
        assertEquals(95, onServer { users[me]!!.species })
        val top = home.window.decorView as ViewGroup
        // The banner is added as a second child of the home screen's decor view.
        waitUntil("banner on home") { top.childCount == 2 }
        val banner = ItemGiftNotificationBinding.bind(top.getChildAt(1))
        assertEquals(listOf("alice", "小助手"), listOf(banner.senderNameView.text, banner.receiverNameView.text).map { it.toString() })

        // Too few species: refused, the gift row shows its failed state, nothing is taken.
        onServer { users[me]!!.species = 3 }
        // Gift 3 is refused with a balance of 3.
        give(3)
        waitUntil("refused gift") { rows(h).size == 3 && lastRight(chat)?.errorGiftView?.visibility == View.VISIBLE }
        // The balance is unchanged.
        assertEquals(3, onServer { users[me]!!.species })

        // Turned while the confirm dialog shows: the rebuilt screen closes it, having no gift to send.
        val turned = launch(ChatActivity::class.java, chat.intent)
        waitUntil("bound") { turned.get().chatBinder != null }
        pick(0, turned.get())
        // Recreated while the confirm dialog is showing.
        turned.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(turned.get().supportFragmentManager.findFragmentByTag("gift"))
        // No gift row was added.
        assertEquals(3, rows(h).size)
    }

    @Test
    fun chatSettingsKeepContextNumberAndClearOnlyThatChat() {
        signedInUser("alice")
        val (_, chat, h) = openChat()
        send(chat, "记住我")
        waitUntil("reply") { rows(h).size == 2 }
        val other = role("问答")
        // A row in another role's chat, which clearing must leave alone.
        db.chatRecordDao().insertAll(ChatRecord(fromId = MyApplication.userId, toId = other, content = "别的", chatTime = 1L, type = 1,
            status = 0, isRead = 1, giftId = null, giftIcon = null, voiceUrl = null, base64ImageStr = null))

        chat.binding.moreView.performClick()
        val set = next(chat, SetChatActivity::class.java)
        // The stored context number starts at 10.
        waitUntil("context number") { set.binding.contextNumberView.text.toString() == "10" }
        set.binding.seekBar.progress = 4
        // The listener is called by hand because setting progress does not end a touch, and the
        // value is saved on stop.
        shadowOf(set.binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(set.binding.seekBar)
        // 4 is saved in Room for this role.
        waitUntil("context saved") { db.chatGPTDao().queryChatGPBYUserId(h)!!.contextNumber == 4 }
        set.binding.emptyView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("清空全部记录", dialog.binding.titleView.text.toString())
        dialog.binding.confirmView.performClick()
        waitUntil("cleared") { rows(h).isEmpty() }
        // The other role's row stays.
        assertEquals(listOf("别的"), rows(other).map { it.content })
    }
}
