/*
 * Removes one chat record from Room by data.recordId; the adapter's list is not touched here.
 */
package com.talrolia.club.chat

import com.talrolia.club.room.AppDatabaseUtils

/**
 * Deletes the row the adapter already removed from its list (called on an IO coroutine).
 */
fun deleteChatRecordAction(data: ChatItemData, adapter: ChatAdapter) {
    AppDatabaseUtils.appDatabase.chatRecordDao().deleteById(data.recordId)
}
