/*
 * Fetches article pages filtered by category, subcategory, user or keyword, and publishes each
 * successful page's body through mLiveData. The page counter persists across calls. To start again
 * from page 1, the caller must set pageNum back to 0.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleListViewModel : ViewModel() {

    val TAG = "ArticleListViewModel"

    var pageNum = 0
    val pageSize = 10

    val mLiveData = MutableLiveData<ArticleBean>()
    val dataList = ArrayList<ArticleDetails>()

    fun getDataList(sortId: String?, sortChildId: String?, userId: String?, keyword: String?) {
        // The page number goes up before the request, so the first call asks for page 1; a
        // failed request steps it back, so the next call asks for the same page again.
        pageNum++
        val service = RetrofitUtils.createNetService(NetService::class.java)
        // A null filter is left out of the map entirely rather than sent as an empty value.
        var param = HashMap<String, Any>()
        param["pagenum"] = pageNum
        param["pagesize"] = pageSize
        sortId?.let {
            param["sortId"] = it
        }
        sortChildId?.let { param["sortChildId"] = it }
        userId?.let {
            param["userId"] = it
        }
        keyword?.let {
            param["keyword"] = it
        }

        service.getHomeArticleList(param).enqueue(object : Callback<ArticleBean> {
            override fun onResponse(call: Call<ArticleBean>, response: Response<ArticleBean>) {
                val body = response.body()
                body?.let {
                    if (it.code != null && it.code!! == 200) {
                        mLiveData.value = body
                    }
                }
                // body?.code is null for a missing body, so that case also steps back. For
                // example, a request for page 2 that returns code 500 resets pageNum to 1, and the
                // next call asks for page 2 again.
                if (body?.code != 200) pageNum--
            }

            override fun onFailure(call: Call<ArticleBean>, t: Throwable) {
                // A network failure rolls back the counter in the same way, so no page is skipped.
                pageNum--
            }
        })
    }
}
