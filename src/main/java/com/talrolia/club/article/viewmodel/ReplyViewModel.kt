/*
 * Loads replies page by page: getReply advances pageNum before sending, so successive calls
 * request pages 1, 2, 3 in turn.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

/**
 * Replies to my comments and articles; pageNum is the page just requested.
 */
class ReplyViewModel : ViewModel() {
    val dataListLD = MutableLiveData<List<CommentBean>>()
    var pageNum = 0
    val pageSize = 10

    fun getReply() {
        pageNum++
        val map = mapOf("pageNum" to pageNum, "pageSize" to pageSize)
        RetrofitUtils.createNetService(NetService::class.java).getReply(map).enqueueBody {
            // Each success posts only that page; a failed call posts nothing, and pageNum keeps
            // its advanced value.
            if (it?.code == 200) dataListLD.value = it.data
        }
    }
}
