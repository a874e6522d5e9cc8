/*
 * Loads the home tab's data: six independent requests each publish to their own LiveData on
 * success, and the two role lists are also written to Room through saveRoles. saveRoles is an
 * extension on any ViewModel, so the other role-loading view models in this package reuse it
 * within their own viewModelScope.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.utils.toChatGPT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every list of the home tab loads once, in init.
 */
class HomeFragViewModel : ViewModel() {
    val chatRoleLiveData = MutableLiveData<List<ChatGPTBean>>()
    val hotArticleLiveData = MutableLiveData<List<ArticleDetails>>()
    val gameLiveData = MutableLiveData<List<GameBean>>()
    val bannerLiveData = MutableLiveData<List<Banner>>()
    val recommendLiveData = MutableLiveData<List<ChatGPTBean>>()
    val noticeLiveData = MutableLiveData<String>()

    init {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getChatGPTAll().enqueueBody {
            // it?.code == 200 is false both for a null body and for any other code, so a failure
            // leaves that LiveData without a value.
            if (it?.code == 200) {
                chatRoleLiveData.value = it.data
                saveRoles(it.data)
            }
        }
        service.getHotArticle().enqueueBody { if (it?.code == 200) hotArticleLiveData.value = it.data }
        service.getGame().enqueueBody { if (it?.code == 200) gameLiveData.value = it.data }
        service.getHomeBannerAll().enqueueBody { if (it?.code == 200) bannerLiveData.value = it.data }
        // Recommended roles: the first page of the shared ones.
        service.getShareChatGPT(1, 10).enqueueBody {
            if (it?.code == 200) {
                recommendLiveData.value = it.data
                saveRoles(it.data)
            }
        }
        service.getHomeData().enqueueBody { if (it?.code == 200) noticeLiveData.value = it.data.notice }
    }
}

/**
 * Stores each role's chat account (when missing) and its ChatGPT row, which ChatActivity reads
 * from Room. A stored row keeps its contextNumber.
 */
internal fun ViewModel.saveRoles(roles: List<ChatGPTBean>) {
    viewModelScope.launch(Dispatchers.IO) {
        val db = AppDatabaseUtils.appDatabase
        roles.forEach {
            try {
                // The account check runs first and any exception from it is swallowed, so the role
                // still gets its ChatGPT row when the user sync throws.
                if (db.userDao().query(it.userId) < 1) RoomUtils.synchronizeInsertUser(it.userId)
            } catch (ignored: Exception) {
            }
            val chatGPT = it.toChatGPT()
            // The object from toChatGPT carries whatever contextNumber toChatGPT gives it. That
            // value is overwritten with the stored one before insertion, so only a first-time role
            // keeps toChatGPT's value.
            db.chatGPTDao().queryChatGPBYId(it.id)?.let { old -> chatGPT.contextNumber = old.contextNumber }
            db.chatGPTDao().insertChatGPT(chatGPT)
        }
    }
}
