/*
 * Pages through the rewards received, ten per request. Each getReward call asks for the next page
 * and publishes only that page, not an accumulated list.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.net.enqueueBody

class RewardViewModel : ViewModel() {
    val dataListLD = MutableLiveData<List<ArticleGiftInfo>>()

    /** The page last requested; advanced here before each request, so the first page is 1. */
    var pageNum = 0
    private val pageSize = 10

    fun getReward() {
        // Advanced even when the request later fails, so a failed page is skipped on the next
        // call.
        pageNum++
        net().getRewardList(mapOf("pageNum" to pageNum, "pageSize" to pageSize)).enqueueBody { body ->
            if (body?.code == 200) dataListLD.value = body.data
        }
    }
}
