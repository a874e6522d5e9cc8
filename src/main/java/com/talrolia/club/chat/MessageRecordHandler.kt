/*
 * Turns each incoming ChatRecord into a ChatActivity.insertRecord call on an IO coroutine tied to
 * the activity's lifecycle, so it is cancelled with the activity.
 */
package com.talrolia.club.chat

import androidx.lifecycle.lifecycleScope
import com.talrolia.club.room.ChatRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * insertRecord looks up the sender in Room first, so it is called off the main thread.
 */
internal class MessageRecordHandler(private val activity: ChatActivity) : (ChatRecord) -> Unit {
    override fun invoke(record: ChatRecord) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.insertRecord(record) }
    }
}
