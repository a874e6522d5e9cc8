/*
 * Shows a switch that mirrors the stored sound preference. Each change saves the value and applies
 * it through ChatBinder.setSound, the same call ChatService makes when it is created.
 */
package com.talrolia.club.set

import android.os.Bundle
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityNotifyBinding
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.utils.SPUtils

class NotifyActivity:BaseActivity<ActivityNotifyBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData sets the switch before initView attaches the listener, so the initial value
        // causes no write.
        initData()
        initView()
    }

    private fun initView() {
        getBinding().sw.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().putBoolean(SPUtils.SOUND,isChecked)
            ChatBinder.setSound(isChecked)
        }
    }

    private fun initData() {
        getBinding().sw.isChecked = SPUtils.getInstance().getBoolean(SPUtils.SOUND,true)
    }
}
