/*
 * Loads the signed-in user's profile and drives the daily sign-in. A successful profile fetch sets
 * MyApplication.user, stores the row in Room on an IO coroutine and publishes it. Sign-in outcomes
 * all go through the one mes LiveData as strings.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.MyApplication
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.toUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)
    val userInfoLiveData = MutableLiveData<User>()

    /**
     * "已签到" and "签到成功" drive the sign button; anything else is toasted.
     */
    val mes = MutableLiveData<String>()

    fun getData(androidId: String) {
        service.getOneselfUserInfo(androidId).enqueueBody {
            if (it?.code == 200) {
                val user = it.data.toUser()
                MyApplication.user = user
                viewModelScope.launch(Dispatchers.IO) { AppDatabaseUtils.appDatabase.userDao().insert(user) }
                userInfoLiveData.value = user
            }
        }
    }

    fun getSignStatus() {
        // Only a true status emits. A false or failed check emits nothing, so mes keeps its
        // previous value.
        service.getSignStatus().enqueueBody { if (it?.code == 200 && it.data) mes.value = "已签到" }
    }

    fun sign() {
        // A non-200 response shows the server's msg, and a null body falls back to "网络错误".
        service.sign().enqueueBody { mes.value = if (it?.code == 200) "签到成功" else it?.msg ?: "网络错误" }
    }
}
