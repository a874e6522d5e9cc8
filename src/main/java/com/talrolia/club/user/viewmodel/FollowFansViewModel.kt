/*
 * Requests one page from getMyFollow or getMyFans with pageNum and pageSize and posts the list to
 * data. Both requests write that same LiveData, so the later callback's list is the one observers
 * see.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.enqueueBody
import retrofit2.Call

class FollowFansViewModel : ViewModel() {
    val data = MutableLiveData<List<FollowUserInfoBean>>()

    fun getFollowData(pageNum: Int, pageSize: Int) = load(net().getMyFollow(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    fun getFansData(pageNum: Int, pageSize: Int) = load(net().getMyFans(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    /**
     * A null body or any code other than 200 leaves data at its previous value.
     */
    private fun load(call: Call<Result<List<FollowUserInfoBean>>>) = call.enqueueBody { body ->
        if (body?.code == 200) data.value = body.data
    }
}
