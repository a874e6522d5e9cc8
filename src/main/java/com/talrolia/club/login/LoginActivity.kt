/*
 * Signs a user in with username and password through LoginViewModel and opens the home screen on
 * success. A click runs local checks first, then relabels the button and makes it unclickable
 * until the status LiveData emits. A true status records that the agreement was accepted, stops
 * ChatService and replaces the task with HomeActivity. A false status restores the button and
 * shows the view model's message. Other links open the password reset, registration or agreement
 * pages, and stored credentials are filled in again on each resume.
 */
package com.talrolia.club.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivityLoginBinding
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.status.observe(this) {
            // Re-enabled on every result, because the click handler blocks the button until the
            // login call answers.
            binding.loginBtn.isClickable = true
            if (it) {
                // Saving the flag here means initView starts the checkbox ticked on later
                // launches.
                SPUtils.getInstance().putBoolean(SPUtils.LOGIN_AGREEMENT, true)
                val intent = Intent(this, ChatService::class.java)
                stopService(intent)
                val intent1 = Intent(this, HomeActivity::class.java)
                // Clearing the task removes this screen and any earlier ones from the back stack,
                // so pressing Back on the home screen does not return here.
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent1)
                finish()
            } else {
                binding.loginBtn.text = "登录"
                Toast.makeText(this, viewModel.mes, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        val agreement = SPUtils.getInstance().getBoolean(SPUtils.LOGIN_AGREEMENT, false)
        binding.checkbox.isChecked = agreement
        binding.loginBtn.setOnClickListener {
            if (!check()) return@setOnClickListener
            binding.loginBtn.text = "登录中"
            binding.loginBtn.isClickable = false
            viewModel.login(
                binding.usernameEt.text.toString().trim(),
                binding.passwordEt.text.toString().trim()
            )
        }
        binding.forgetView.setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))
        }
        binding.userAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "http://www.portal.example/user-agreement.html")
            startActivity(intent)
        }

        binding.privacyAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "http://www.portal.example/privacy-agreement.html")
            startActivity(intent)
        }
        binding.registerView.setOnClickListener {
            startActivity(Intent(this,RegisterActivity::class.java))
        }
    }

    private fun check(): Boolean {
        // The agreement box is checked first, so its message appears even when both fields are
        // also invalid.
        if (!binding.checkbox.isChecked) {
            Toast.makeText(this, "请勾选已阅读并同意星河平台用户协议,隐私政策", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.usernameEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "请输入正确的用户名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.passwordEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "请输入正确的密码", Toast.LENGTH_SHORT).show()
            return false
        }
        return true

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from ForgetActivity or RegisterActivity, so the
        // stored values overwrite anything typed before leaving.
        binding.usernameEt.setText(SPUtils.getInstance().getString(SPUtils.USER_NAME))
        binding.passwordEt.setText(SPUtils.getInstance().getString(SPUtils.PASSWORD))
    }
}
