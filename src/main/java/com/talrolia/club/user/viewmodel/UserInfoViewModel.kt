/*
 * Backs another user's profile: it loads their info, caches it in Room, and follows or unfollows
 * them. The loaded info goes to userInfoLiveData, and every other outcome reaches the screen as
 * text in mesLiveData.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.utils.toUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel() {
    val userInfoLiveData = MutableLiveData<UserInfoBean>()

    /** "关注成功" / "取消成功" on success, else the server's message. */
    val mesLiveData = MutableLiveData<String>()

    /** Also stores the user in Room, where ChatActivity reads the peer of a private chat. */
    fun getUserData(userId: Int) = net().getUserInfo(userId).enqueueBody { body ->
        if (body?.code == 200) {
            userInfoLiveData.value = body.data
            // The insert runs on IO after the LiveData is set, so the Room copy can land a moment
            // after the screen shows the data.
            viewModelScope.launch(Dispatchers.IO) { AppDatabaseUtils.appDatabase.userDao().insert(body.data.toUser()) }
        } else mesLiveData.value = body?.msg ?: "网络错误"
    }

    /**
     * The followed user's id is sent under focusUserId, and cancelFollow sends it the same way.
     */
    fun addFollow(userId: Int) = net().addFollow(mapOf("focusUserId" to userId)).enqueueBody { body ->
        mesLiveData.value = if (body?.code == 200) "关注成功" else body?.msg ?: "网络错误"
    }

    fun cancelFollow(userId: Int) = net().cancelFollow(mapOf("focusUserId" to userId)).enqueueBody { body ->
        mesLiveData.value = if (body?.code == 200) "取消成功" else body?.msg ?: "网络错误"
    }
}
