/*
 * Converts server beans into Room entities and fetches a user into the database synchronously.
 * toUser and toChatGPT pass fields by position, so their argument order must match the entity
 * constructors.
 */
package com.talrolia.club.utils

import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User

object RoomUtils {
    /**
     * Fetches the user from the server and stores it. Blocking: call it off the main thread.
     */
    fun synchronizeInsertUser(userId: Int) {
        // execute() runs the request on the calling thread. A null body or a non-200 code stores
        // nothing.
        val result = RetrofitUtils.createNetService(NetService::class.java).getUserInfo(userId).execute().body()
        if (result != null && result.code == 200) {
            AppDatabaseUtils.appDatabase.userDao().insert(result.data.toUser())
        }
    }
}

fun UserInfoBean.toUser() = User(
    userId, userNackname, userProfilePhoto, gender, intro, userEmail, userCreatedTime, species,
    fans, follow, birthDate, roleId, roleName, roleColor, level, gptKey, tokenAmount,
    allowPrivateChat, VIPExpiryDate, modelName
)

/**
 * contextNumber keeps its default; copy it over from a stored row when updating.
 */
fun ChatGPTBean.toChatGPT() = ChatGPT(
    id, name, intro, maxToken, system, icon, userId, model, createUserId, sortId, status, auto,
    voice, prologue
)
