/*
 * Runs once at process start: it keeps a reference to itself, initialises the preferences helper
 * and the Room database helper, and then starts initData. initData runs on an IO coroutine and
 * restores the saved token, user id and user into the companion fields. The loading is
 * asynchronous, so those fields keep their defaults until the coroutine finishes.
 */
package com.talrolia.club

import android.app.Application
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
        SPUtils.getInstance().init(this)
        AppDatabaseUtils.init(applicationContext)
        // This must come after both init calls, because the coroutine reads SPUtils and the
        // database.
        initData()
    }

    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    private fun initData() {
        coroutineScope.launch(Dispatchers.IO) {
            token = SPUtils.getInstance().getString(SPUtils.USER_TOKEN)
            MyApplication.userId = SPUtils.getInstance().getInt(SPUtils.USER_ID, -1)
            // -1 is the fallback when no id is stored, so the user lookup is skipped.
            if (MyApplication.userId != -1) {
                loadUser(MyApplication.userId)
            }
        }
    }

    private fun loadUser(userId: Int) {
        try {
            // If the query throws, the exception is swallowed and user keeps its previous value.
            MyApplication.user = (AppDatabaseUtils.getAppDatabase()).userDao().queryByUserId(userId)
        }catch (e : Exception){

        }
    }

    companion object {
        var token = ""
        var userId = -1
        var user : User? = null
        var application : MyApplication ?= null
    }

}
