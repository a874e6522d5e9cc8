/*
 * Loads one page of the user's collected articles, ten per page, and publishes it through data.
 * The page number is set from outside.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.net.enqueueBody

class CollectViewModel : ViewModel() {
    val data = MutableLiveData<List<ArticleDetails>>()

    /** The activity advances it before each load-more. */
    var pageNum = 1
    val pageSize = 10

    fun loadData() {
        // A failed call or a non-200 code leaves data unchanged.
        net().getCollectArticle(mapOf("pageNum" to pageNum, "pageSize" to pageSize)).enqueueBody { body ->
            if (body?.code == 200) data.value = body.data
        }
    }
}
