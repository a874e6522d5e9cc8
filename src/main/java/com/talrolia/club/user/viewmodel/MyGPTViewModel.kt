package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.utils.toChatGPT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyGPTViewModel : ViewModel() {
    /** Shared with the adapter: refilled in place, then "获取成功" is posted. */
    val dataList = ArrayList<ChatGPTBean>()
    val mes = MutableLiveData<String>()

    fun getDataList_2() = net().getMyChatGPT().enqueueBody { body ->
        if (body?.code == 200) {
            dataList.clear()
            dataList.addAll(body.data)
            saveRoles(body.data)
            mes.value = "获取成功"
        } else {
            mes.value = body?.msg ?: "网络错误"
        }
    }

    /** ChatActivity and EditGPTActivity read the roles and their chat accounts from Room. */
    private fun saveRoles(list: List<ChatGPTBean>) = viewModelScope.launch(Dispatchers.IO) {
        val db = AppDatabaseUtils.appDatabase
        for (bean in list) {
            try {
                if (db.userDao().query(bean.userId) < 1) RoomUtils.synchronizeInsertUser(bean.userId)
            } catch (ignored: Exception) {
            }
            val chatGPT = bean.toChatGPT()
            db.chatGPTDao().queryChatGPBYId(bean.id)?.let { chatGPT.contextNumber = it.contextNumber }
            db.chatGPTDao().insertChatGPT(chatGPT)
        }
    }
}
