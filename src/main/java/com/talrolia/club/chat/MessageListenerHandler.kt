/*
 * Adapts ChatActivity.handleMessage into a (ChatMessageBean) -> Unit callback; runOnUiThread runs
 * it at once when already on the main thread.
 */
package com.talrolia.club.chat

import com.talrolia.club.bean.ChatMessageBean

/**
 * Socket callbacks arrive on a worker thread; handleMessage touches the list, so it runs on Main.
 */
internal class MessageListenerHandler(private val activity: ChatActivity) : (ChatMessageBean) -> Unit {
    override fun invoke(message: ChatMessageBean) {
        activity.runOnUiThread { activity.handleMessage(message) }
    }
}
