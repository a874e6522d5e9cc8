/*
 * Edits the signed-in user's profile. It sends profile changes, avatar uploads and key balance
 * queries, and on success keeps MyApplication.user and the Room row in step. The user is read from
 * Room in the background at creation; it stays null until then, or for good when no row exists.
 * Every call reports through mesLiveData, and queryBalance also publishes the key's status.
 */
package com.talrolia.club.user.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.MyApplication
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditUserInfoViewModel : ViewModel() {
    val mesLiveData = MutableLiveData<String>()
    val keyStatusLive = MutableLiveData<KeyStatus>()

    /** The stored copy of the signed-in user (null when none); the activity edits its fields on save. */
    var user: User? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so user may still be null when the screen first reads it.
            user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(MyApplication.userId)
        }
    }

    fun updateInfo(nickname: String, intro: String, gender: Int, birthDate: String, gptKey: String, allowPrivateChat: Int) {
        val map = mapOf<String, Any>(
            "nickname" to nickname, "intro" to intro, "gender" to gender,
            "birthDate" to birthDate, "gptKey" to gptKey, "allowPrivateChat" to allowPrivateChat
        )
        // Only allowPrivateChat is copied into the saved user here. A non-200 reply saves nothing
        // but still posts the message.
        net().updateUserInfo(map).enqueueBody { body ->
            // By now the activity has copied the other fields into user.
            if (body?.code == 200) saveUser(user?.copy(allowPrivateChat = allowPrivateChat))
            mesLiveData.value = body?.msg ?: "网络错误"
        }
    }

    fun queryBalance(sess: String) {
        // sess is stored before the request, whatever its result.
        SPUtils.getInstance().putString(SPUtils.SESS, sess)
        net().queryBalance(sess).enqueueBody { body ->
            if (body?.code == 200) keyStatusLive.value = body.data else mesLiveData.value = body?.msg ?: "网络错误"
        }
    }

    fun uploadAvatar(uri: Uri, contentResolver: ContentResolver) =
        net().uploadAvatar(filePart(uri, contentResolver)).enqueueBody { body ->
            if (body?.code == 200) saveUser(user?.apply { userProfilePhoto = body.data })
            mesLiveData.value = body?.msg ?: "网络错误"
        }

    private fun saveUser(u: User?) {
        // A null user skips both the cache and the database write.
        user = u ?: return
        MyApplication.user = u
        viewModelScope.launch(Dispatchers.IO) { AppDatabaseUtils.appDatabase.userDao().update(u) }
    }
}
