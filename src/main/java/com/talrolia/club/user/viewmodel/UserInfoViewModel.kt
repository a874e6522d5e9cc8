package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.enqueueBody

class UserInfoViewModel : ViewModel() {
    val userInfoLiveData = MutableLiveData<UserInfoBean>()

    /** "关注成功" / "取消成功" on success, else the server's message. */
    val mesLiveData = MutableLiveData<String>()

    fun getUserData(userId: Int) = net().getUserInfo(userId).enqueueBody { body ->
        if (body?.code == 200) userInfoLiveData.value = body.data else mesLiveData.value = body?.msg ?: "网络错误"
    }

    fun addFollow(userId: Int) = net().addFollow(mapOf("focusUserId" to userId)).enqueueBody { body ->
        mesLiveData.value = if (body?.code == 200) "关注成功" else body?.msg ?: "网络错误"
    }

    fun cancelFollow(userId: Int) = net().cancelFollow(mapOf("focusUserId" to userId)).enqueueBody { body ->
        mesLiveData.value = if (body?.code == 200) "取消成功" else body?.msg ?: "网络错误"
    }
}
