/*
 * Logs in with a username and password. On success it saves the session in SPUtils, sets it on
 * MyApplication, stores the user row and then reports status true. On failure it writes mes before
 * setting status false, so an observer reacting to false always reads the current text.
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.MyApplication
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.utils.SPUtils
import com.talrolia.club.utils.toUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    val status = MutableLiveData<Boolean>()

    /**
     * The failure text, read by the activity when status turns false.
     */
    var mes = ""

    fun login(username: String, password: String) {
        val map = mapOf("username" to username, "password" to password)
        RetrofitUtils.createNetService(NetService::class.java).login(map).enqueueBody {
            if (it?.code == 200) {
                val info = it.data
                // The token, the id and the typed credentials are written to preferences before
                // the in-memory session is set.
                SPUtils.getInstance().apply {
                    putString(SPUtils.USER_TOKEN, info.token)
                    putInt(SPUtils.USER_ID, info.userId)
                    putString(SPUtils.USER_NAME, username)
                    putString(SPUtils.PASSWORD, password)
                }
                val user = info.toUser()
                MyApplication.token = info.token
                MyApplication.userId = info.userId
                MyApplication.user = user
                // The row is stored before the home screen opens.
                viewModelScope.launch(Dispatchers.IO) {
                    AppDatabaseUtils.appDatabase.userDao().insert(user)
                    // postValue is required because this runs on the IO dispatcher, and setValue
                    // off the main thread throws.
                    status.postValue(true)
                }
            } else {
                mes = it?.msg ?: "网络错误"
                status.value = false
            }
        }
    }
}
