/*
 * Fetches star records page by page: getStar increments pageNum first, so the first call asks for
 * page 1 with 10 items.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

/**
 * Stars on my articles; pageNum is the page just requested.
 */
class StarViewModel : ViewModel() {
    val dataListLD = MutableLiveData<List<ArticleStarInfo>>()
    var pageNum = 0
    val pageSize = 10

    fun getStar() {
        pageNum++
        val map = mapOf("pageNum" to pageNum, "pageSize" to pageSize)
        RetrofitUtils.createNetService(NetService::class.java).getStar(map).enqueueBody {
            // A success posts only that page's list, replacing the previous value; a failure posts
            // nothing.
            if (it?.code == 200) dataListLD.value = it.data
        }
    }
}
