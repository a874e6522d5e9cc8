/*
 * Collects the registration form, checks it locally, and passes the trimmed fields to
 * RegisterViewModel. Two LiveData streams drive the screen. mes dismisses the loading dialog and
 * closes the screen only on the exact text "注册成功". emailMes starts the code-button countdown on
 * "发送成功", or re-enables the button. The counter i is shared between the countdown thread and
 * onDestroy.
 */
package com.talrolia.club.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivityRegisterBinding
import com.talrolia.club.dialog.LoadingDialog
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    lateinit var dialog: LoadingDialog
    private val viewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        initView()
        // Any message dismisses the dialog opened by showDialog; any other text keeps the screen
        // open so the user can retry.
        viewModel.mes.observe(this) {
            dialog.dismiss()
            if (it == "注册成功") {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.emailMes.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            if (it == "发送成功") {
                startThread()
            } else {
                // Re-enables the button that the codeView click handler disabled, so a failed send
                // can be retried at once.
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }
        }
    }

    private fun initView() {
        binding.userAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "http://www.app.example/user-agreement.html")
            startActivity(intent)
        }

        binding.privacyAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "http://www.app.example/privacy-agreement.html")
            startActivity(intent)
        }

        binding.registerBtn.setOnClickListener {
            if (checkForm()) {
                showDialog()
                // The invitation code is sent even when empty, since checkForm never looks at it.
                viewModel.register(
                    binding.usernameEt.text.toString().trim(),
                    binding.passwordEt.text.toString().trim(),
                    binding.emailEt.text.toString().trim(),
                    binding.codeEt.text.toString().trim(),
                    binding.invitationCodeEt.text.toString().trim()
                )
            }
        }

        binding.codeView.setOnClickListener {
            val email = binding.emailEt.text.toString().trim()
            // checkEmil shows its own toast on failure, so an invalid address leaves the button
            // enabled and sends nothing.
            if (checkEmil(email)) {
                viewModel.getEmailCode(email)
                binding.codeView.isEnabled = false
                binding.codeView.text = "发送中"
            }
        }

        binding.loginView.setOnClickListener {
            finish()
        }

        // Caps the username at 10 characters; with checkForm's minimum of 6, accepted usernames
        // are 6 to 10 characters long.
        val filters: Array<InputFilter> = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.usernameEt.filters = filters
    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "处理中"
    }

    private fun checkForm(): Boolean {
        if (!binding.checkbox.isChecked) {
            Toast.makeText(this, "请勾选已阅读并同意示例社区用户协议,隐私政策", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.usernameEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "用户名不能少与6位", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!checkEmil(binding.emailEt.text.toString().trim())) {
            return false
        }
        val s = binding.passwordEt.text.toString()
        if (s.trim().length < 6) {
            Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show()
            return false
        }
        // Both fields are trimmed, so passwords that differ only in outer spaces count as equal.
        if (binding.passwordEt.text.toString().trim() !=
            binding.affirmEt.text.toString().trim()
        ) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun checkEmil(email: String): Boolean {
        if (email.length < 4) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        val format = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}"
        val pattern = Pattern.compile(format)
        val matcher = pattern.matcher(email)
        if (!matcher.matches()) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting i to 0 makes the countdown loop exit after its current one-second sleep.
        i = 0
    }

    /**
     * Seconds left on the code button; 60 means no countdown is running.
     */
    var i = 60

    // Counts down on the code button, then lets the user request a new code
    private fun startThread() {
        Thread {
            // Starting from 60, the button shows 59 down to 1, one step per second. Then i returns
            // to 60 so the next send starts a full count.
            while (i > 1) {
                Thread.sleep(1000)
                i--
                runOnUiThread {
                    binding.codeView.text = i.toString()
                }
            }
            i = 60

            runOnUiThread {
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }

        }.start()
    }
}
