/*
 * Fetches all AI role sorts in one unpaged request and posts them as a MutableList; a failed call
 * posts nothing and keeps the previous value.
 */
package com.talrolia.club.chatgptSort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

class ChatGPTSortViewModel : ViewModel() {
    val sortListLiveData = MutableLiveData<MutableList<ChatGPTSortBean>>()

    fun getChatGPTSortAll() {
        RetrofitUtils.createNetService(NetService::class.java).getChatGPTSortAll().enqueueBody {
            if (it?.code == 200) sortListLiveData.value = it.data.toMutableList()
        }
    }
}
