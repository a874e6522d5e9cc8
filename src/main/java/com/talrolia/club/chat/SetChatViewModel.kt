/*
 * Keeps the context number setting of one AI role: initData loads the role's Room row,
 * initDataOnMain shows its value on the seek bar and label, and saveContextNumber writes a new
 * value back. The calls must come in that order, because before initData has found a row the other
 * two return without doing anything.
 */
package com.talrolia.club.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetChatViewModel : ViewModel() {
    private var chatGPT: ChatGPT? = null

    /** Blocking Room read: call on IO. */
    fun initData(userId: Int) {
        chatGPT = AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPBYUserId(userId)
    }

    fun initDataOnMain(activity: SetChatActivity) {
        val contextNumber = chatGPT?.contextNumber ?: return
        activity.binding.seekBar.progress = contextNumber
        activity.binding.contextNumberView.text = contextNumber.toString()
    }

    fun saveContextNumber(progress: Int) {
        val chatGPT = chatGPT ?: return
        chatGPT.contextNumber = progress
        viewModelScope.launch(Dispatchers.IO) { AppDatabaseUtils.appDatabase.chatGPTDao().updateChatGPT(chatGPT) }
    }
}
