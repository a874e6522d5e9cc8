/*
 * Loads the category list for the article home screen into mLiveData from a Retrofit callback.
 * Only a response body whose code field is 200 updates it. A null body, any other code or a
 * network failure leaves the last value and does not notify observers.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.SortBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleHomeViewModel : ViewModel() {

    val mLiveData = MutableLiveData<List<SortBean.DataDTO>>()

    fun getSorts() {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getHomeArticleSorts().enqueue(object : Callback<SortBean> {
            override fun onResponse(call: Call<SortBean>, response: Response<SortBean>) {

                val body = response.body()
                body?.let {
                    val code = body.code
                    if (code != null && code == 200) {
                        mLiveData.value = body.data
                    }
                }
            }

            override fun onFailure(call: Call<SortBean>, t: Throwable) {

            }
        })
    }

}
