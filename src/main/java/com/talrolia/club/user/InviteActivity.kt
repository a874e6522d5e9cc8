/*
 * Shows a screen with a back button and a copy button. The copy button puts a fixed promotional
 * message on the clipboard. The message includes the download link from HomeActivity.dowUrl and
 * the current user id as the invite code. A short toast confirms the copy.
 */
package com.talrolia.club.user

import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityInviteBinding
import com.talrolia.club.home.HomeActivity

class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }

        binding.copyView.setOnClickListener {
            copyData()
        }
    }

    private fun copyData() {
        val cm: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The message is built when the button is clicked, so the invite code is the userId at
        // that moment. setText replaces whatever the clipboard held.
        cm.setText(
            "乐玩社区为你开启全新的移动世界体验——一款集聊天角色扮演、破解APP、社区交流为一体的综合APP！\n\n" +
                    " 聊天角色扮演：探索chatgpt角色扮演, 与人工智能对话，尽情释放你的想象力和创造力。\n\n" +
                    " 破解APP：帮助你解锁那些限制你体验的应用和游戏。不再受到限制，畅玩所有你钟爱的应用和游戏。\n\n" +
                    " 社区APP：加入我们的社区，与用户共同交流和分享。分享你的经验、提供帮助，结识志同道合的朋友。\n\n" +
                    "下载链接：${HomeActivity.dowUrl}\n" +
                    "我的邀请码：${MyApplication.userId}\n"
        )
        // Shown right after setText, with no check of the result.
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
    }
}
