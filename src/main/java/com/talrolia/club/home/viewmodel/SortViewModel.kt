/*
 * Holds the sort categories and the followed articles for a fragment. Sorts are appended to
 * dataList and announced through mLiveData. Each followed-article page replaces followDataList's
 * value rather than appending to it.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.SortBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

/**
 * Sorts and the first page of followed articles load in init; the fragment then advances pageNum.
 */
class SortViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)

    /**
     * Emits once dataList holds the sorts.
     */
    val mLiveData = MutableLiveData<Boolean>()
    val dataList = ArrayList<SortBean.DataDTO>()
    val followDataList = MutableLiveData<List<ArticleDetails>>()
    var pageNum = 1
    val pageSize = 10

    init {
        service.getSorts().enqueueBody {
            if (it?.code == 200) {
                dataList.addAll(it.data)
                mLiveData.value = true
            }
        }
        // Uses the property pageNum, which starts at 1, so the first request is for page 1.
        getFollowData(pageNum, pageSize)
    }

    fun getFollowData(pageNum: Int, pageSize: Int) {
        // Page and size are sent in a map under the lowercase keys pagenum and pagesize, and the
        // article list sits one level down in the response as data.data.
        service.getFollowArticle(mapOf("pagenum" to pageNum, "pagesize" to pageSize)).enqueueBody {
            if (it?.code == 200) followDataList.value = it.data.data
        }
    }
}
