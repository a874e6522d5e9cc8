/*
 * Pages through shared AI roles for one sort: getData advances pageNum before sending, so the
 * first call asks for page 1.
 */
package com.talrolia.club.chatgptSort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.home.viewmodel.saveRoles
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

/**
 * Shared roles of one sort (0 = the hot tab, all sorts). The fragment appends each page itself.
 */
class ChatGPTViewModel : ViewModel() {
    /**
     * Nothing in this model writes dataList; it lives as long as the model, across configuration
     * changes.
     */
    val dataList = ArrayList<ChatGPTBean>()
    val mLiveData = MutableLiveData<List<ChatGPTBean>>()
    var pageNum = 0
    val pageSize = 10

    fun getData(sortId: Int) {
        pageNum++
        val service = RetrofitUtils.createNetService(NetService::class.java)
        // Sort 0 uses the call without a sort filter; any other id goes into the query map
        // alongside the paging values.
        val call = if (sortId == 0) service.getShareChatGPT(pageNum, pageSize)
        else service.getShareChatGPTAdnSort(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "sortId" to sortId))
        call.enqueueBody {
            if (it?.code == 200) {
                mLiveData.value = it.data
                saveRoles(it.data)
            }
        }
    }
}
