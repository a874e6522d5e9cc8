/*
 * Loads a user and its ChatGPT settings by user ID, keeps the shown chat history in dataList, and
 * turns a new outgoing message plus recent history into a JSON array of role-tagged messages.
 * initData must run before handleSendGPTMes, since the history path dereferences chatGPT with !!
 * and throws if it is still null.
 */
package com.talrolia.club.chat

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User

class ChatViewModel : ViewModel() {

    var chatGPT: ChatGPT? = null
    var user: User? = null
    val dataList = ArrayList<ChatItemData>()
    fun initData(userId: Int) {
        user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(userId)
        chatGPT = AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPBYUserId(userId)
    }


    /**
     * For one particular nickname only the new message is sent, with no history. Otherwise the
     * history is walked newest to oldest and each entry is prepended, so the result stays in
     * chronological order with the new message appended last.
     */
    fun handleSendGPTMes(text: String, type: Int, giftId: Int?, base64String: String?): String {
        val msgList = ArrayList<ChatMessage>()
        if (user?.userNickname == "问答") {
            //搜索问答
            msgList.add(
                ChatMessage(
                    "user",
                    text,
                    type,
                    giftId,
                    if (base64String == null) null else InlineData("image/jpeg", base64String)
                )
            )
            return Gson().toJson(msgList)
        }
        // only the most recent image in the history is attached
        var imgCount = 1
        for (i in dataList.size - 1 downTo 0) {
            val item = dataList[i]
            var inlineData: InlineData? = null
            if (item.base64String != null) {
                if (imgCount < 2) {
                    inlineData = InlineData("image/jpeg", item.base64String)
                    imgCount++
                }
            }
            if (item.status == 2 || item.type == 2) {
                continue
            }
            // The window counts positions from the end, skipped items included: with 10 items and
            // contextNumber 4, only indexes 9 down to 6 can be sent.
            if (dataList.size - 1 - i >= chatGPT!!.contextNumber) {
                break
            }
            // Messages from the signed-in user get the role "user"; all others get "assistant".
            if (item.fromId == MyApplication.userId)
                msgList.add(
                    0,
                    ChatMessage("user", item.content, item.type, item.giftId, inlineData)
                )
            else
                msgList.add(
                    0,
                    ChatMessage(
                        "assistant",
                        item.content,
                        item.type,
                        item.giftId,
                        inlineData
                    )
                )
        }
        msgList.add(
            ChatMessage(
                "user",
                text,
                type,
                giftId,
                if (base64String == null) null else InlineData("image/jpeg", base64String)
            )
        )
        return Gson().toJson(msgList)
    }
}
