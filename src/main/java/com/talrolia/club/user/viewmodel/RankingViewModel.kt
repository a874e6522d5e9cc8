/*
 * Fetches the species ranking and publishes it as a mutable list. When the call fails or returns
 * another code, the previous value stays.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.enqueueBody

class RankingViewModel : ViewModel() {
    val rankingList = MutableLiveData<MutableList<UserInfoBean>>()

    fun getRanking() = net().getSpeciesRanking().enqueueBody { body ->
        if (body?.code == 200) rankingList.value = body.data.toMutableList()
    }
}
