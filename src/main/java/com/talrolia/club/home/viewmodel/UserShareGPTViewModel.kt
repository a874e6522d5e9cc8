/*
 * Fetches one user's shared roles page by page, publishing each page on mLiveData and saving it to
 * Room.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

/**
 * Roles a user shares. The fragment appends each page to dataList itself.
 */
class UserShareGPTViewModel : ViewModel() {
    val dataList = ArrayList<ChatGPTBean>()
    val mLiveData = MutableLiveData<List<ChatGPTBean>>()
    var pageNum = 0
    val pageSize = 10

    fun getDataList(userId: Int) {
        // Advanced before the request, so the first call loads page 1 and each later call loads
        // the next page, whatever userId is passed.
        pageNum++
        RetrofitUtils.createNetService(NetService::class.java).getUserShareChatGPT(pageNum, pageSize, userId).enqueueBody {
            if (it?.code == 200) {
                mLiveData.value = it.data
                saveRoles(it.data)
            }
        }
    }
}
