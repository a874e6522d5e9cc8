/*
 * Fetches the roles the user created and refills the list the adapter shows. It also stores them
 * through saveRoles, which is where EditGPTViewModel later reads a role by id, and then signals
 * through mes.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.home.viewmodel.saveRoles
import com.talrolia.club.net.enqueueBody

class MyGPTViewModel : ViewModel() {
    /** Shared with the adapter: refilled in place, then "获取成功" is posted. */
    val dataList = ArrayList<ChatGPTBean>()
    val mes = MutableLiveData<String>()

    fun loadDataList() = net().getMyChatGPT().enqueueBody { body ->
        if (body?.code == 200) {
            // The list is cleared only on success, so a failed call keeps the old rows.
            dataList.clear()
            dataList.addAll(body.data)
            saveRoles(body.data)
            mes.value = "获取成功"
        } else {
            mes.value = body?.msg ?: "网络错误"
        }
    }
}
