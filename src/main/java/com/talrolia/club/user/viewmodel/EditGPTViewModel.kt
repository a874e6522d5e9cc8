/*
 * Backs the role edit form. It fetches the model list and the role sorts from the server, loads an
 * existing role from Room, and sends the create, update, delete and avatar requests. sortId links
 * the pieces: getGPTData sets it from the stored role, and markSort flags the matching sort. The
 * write calls all report through mes, and the screen tells their outcomes apart only by text.
 */
package com.talrolia.club.user.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.bean.Result
import com.talrolia.club.dto.ChatGPTDto
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditGPTViewModel : ViewModel() {
    /** "创建成功" / "修改成功" / "删除成功" close the screen; otherwise the server's message. */
    val mes = MutableLiveData<String>()
    val sortLive = MutableLiveData<MutableList<ChatGPTSortBean>>()
    val chatLive = MutableLiveData<ChatGPT>()
    val modelList = MutableLiveData<List<ModelBean>>()

    /** chatSortId of the chosen sort, 0 = none. */
    var sortId = 0

    fun loadModelList() = net().getModelList().enqueueBody { body ->
        if (body?.code == 200) modelList.value = body.data
    }

    /**
     * Marks the selection against whatever sortId holds when the reply arrives, so the result is
     * the same whether the role loads before or after the sorts.
     */
    fun getChatGPTSortAll() = net().getChatGPTSortAll().enqueueBody { body ->
        if (body?.code == 200) sortLive.value = markSort(body.data.toMutableList())
    }

    /**
     * Loads the role from Room (MyGPTViewModel stores it); its sort and, once the form knows the
     * role's model name, its model become the selection.
     */
    fun getGPTData(id: Int) {
        viewModelScope.launch {
            // The Room query runs on IO. A missing row ends the coroutine and changes nothing.
            val chatGPT = withContext(Dispatchers.IO) {
                AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPBYId(id)
            } ?: return@launch
            sortId = chatGPT.sortId
            // Re-marks a sort list that is already loaded and sets it again, so observers redraw
            // it with the new selection.
            sortLive.value?.let { sortLive.value = markSort(it) }
            chatLive.value = chatGPT
            // Sets the same model list again after chatLive, so an observer that picks the role's
            // model runs once more now that the role is known.
            modelList.value?.let { modelList.value = it }
        }
    }

    private fun markSort(list: MutableList<ChatGPTSortBean>) = list.onEach { it.select = it.chatSortId == sortId }

    fun addChatGpt(dto: ChatGPTDto) = net().addChatGPT(dto).enqueueBody { post(it, "创建成功") }

    fun updateChatGPT(dto: ChatGPTDto) = net().updateChatGPT(dto).enqueueBody { post(it, "修改成功") }

    fun deleteChatGPT(id: Int) = net().deleteChatGPT(id).enqueueBody { post(it, "删除成功") }

    fun uploadAvatar(chatGPTId: Int, uri: Uri, contentResolver: ContentResolver) =
        net().uploadChatGPTAvatar(chatGPTId, filePart(uri, contentResolver)).enqueueBody { mes.value = it?.msg ?: "网络错误" }

    private fun post(body: Result<String>?, success: String) {
        // A null response gives "网络错误".
        mes.value = if (body?.code == 200) success else body?.msg ?: "网络错误"
    }
}
