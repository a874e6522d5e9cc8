/*
 * Settings screen that wires four rows: back, logout, a privacy page shown in WebActivity, and
 * NotifyActivity for sound settings. Only logout changes any state.
 */
package com.talrolia.club.set

import android.content.Intent
import android.os.Bundle
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivitySetBinding
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils

class SetActivity:BaseActivity<ActivitySetBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        getBinding().backView.setOnClickListener {
            finish()
        }
        // Logout clears the stored token and user id and resets MyApplication to "" and -1, the
        // logged-out values that other screens test. It then stops ChatService, whose onDestroy
        // closes the chat client, and opens LoginActivity.
        getBinding().logoutView.setOnClickListener {
            SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
            SPUtils.getInstance().remove(SPUtils.USER_ID)
            MyApplication.token = ""
            MyApplication.userId = -1
            stopService(Intent(this,ChatService::class.java))
            // NEW_TASK together with CLEAR_TASK finishes every existing activity, so pressing back
            // from the login screen cannot return to signed-in screens.
            val intent = Intent(this, LoginActivity::class.java).apply {
                // 设置标志，以清除活动栈中的所有其他活动
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
        getBinding().privacyRl.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java).apply {
                putExtra("url","http://www.forum.example/privacy-agreement.html")
            }
            startActivity(intent)
        }
        getBinding().notifyRl.setOnClickListener {
            val intent = Intent(this, NotifyActivity::class.java)
            startActivity(intent)

        }
    }
}
