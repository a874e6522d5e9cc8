/*
 * Adds the saved token as an Authorization header to each request, logs the URL and status code,
 * and treats a 403 reply as an expired login. On 403 it clears the token and user id in memory and
 * in SPUtils. It then posts a main-thread step that shows a notice, stops ChatService and opens
 * LoginActivity, and still returns the response.
 */
package com.talrolia.club.net

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.talrolia.club.MyApplication
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils
import okhttp3.Interceptor
import okhttp3.Response

class MyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already has Authorization gets a second one; the
        // token is read on every request, so clearing it on 403 affects later calls.
        val request = chain.request().newBuilder().addHeader("Authorization", MyApplication.token).build()
        Log.i("TAG", "intercept: ${request.url()}")
        // 不在日志中输出令牌内容
        Log.i("TAG", "Authorization: ${if (request.header("Authorization").isNullOrEmpty()) "" else "***"} ")
        val response = chain.proceed(request)
        if (response.code() == 403) {
            MyApplication.token = ""
            MyApplication.userId = -1
            // 删除保存的用户信息
            SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
            SPUtils.getInstance().remove(SPUtils.USER_ID)
            //回到主线程
            outLogin()

        }
        Log.i("TAG", "intercept: code:${response.code()} ")
        return response
    }

    /**
     * 在主线程提示登录过期并跳转到登录页面
     */
    private fun outLogin() {
        val application = MyApplication.application ?: return
        // intercept runs on an OkHttp thread, so the toast and the activity start are posted to
        // the main looper.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            Toast.makeText(application, "登录过期", Toast.LENGTH_SHORT).show()

            // 删除保存的用户信息
            SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
            SPUtils.getInstance().remove(SPUtils.USER_ID)
            MyApplication.token = ""
            MyApplication.userId = -1
            // 关闭后台服务
            application.stopService(Intent(application,ChatService::class.java))
            // 跳转到登录页面
            val intent = Intent(application, LoginActivity::class.java)
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the existing activities so back does not return to them.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            application.startActivity(intent)
        }
    }
}
