/*
 * Pages through shared roles, appending each successful page to dataList, saving it to Room and
 * signalling through mes.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

class ShareGPTViewModel : ViewModel() {
    val dataList = ArrayList<ChatGPTBean>()
    val mes = MutableLiveData<String>()

    /**
     * The page just loaded (the activity never changes it) and its size.
     */
    var pageNum = 0
    val pageSize = 10
    var dataSize = 0

    fun getShareDataList() {
        // Incremented before the request, so the first call asks for page 1.
        pageNum++
        RetrofitUtils.createNetService(NetService::class.java).getShareChatGPT(pageNum, pageSize).enqueueBody {
            if (it?.code == 200) {
                // Holds only the last page's count, not the running total in dataList. For
                // example, it is 4 when page 3 returns four roles.
                dataSize = it.data.size
                dataList.addAll(it.data)
                saveRoles(it.data)
                mes.value = "获取成功"
            } else {
                mes.value = it?.msg ?: "网络错误"
            }
        }
    }
}
