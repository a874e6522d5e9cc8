/*
 * Lets a user reset a password by email. The code button checks the address and asks
 * ForgetViewModel for a code, and the update button checks every field and sends the email,
 * numeric code and new password. The activity observes two LiveData values from the view model,
 * emailMes for the code request and mes for the password update, and shows each as a toast. A
 * successful code request starts a background countdown on the shared counter i, which keeps the
 * code button disabled until the countdown ends or the activity is destroyed.
 */
package com.talrolia.club.login

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityForgetBinding
import com.talrolia.club.dialog.LoadingDialog
import java.util.regex.Pattern

class ForgetActivity : BaseActivity<ActivityForgetBinding>() {

    /**
     * Created in onCreate before any click can call showDialog, and dismissed whenever mes emits.
     */
    lateinit var dialog: LoadingDialog
    val viewModel: ForgetViewModel by viewModels()
    /**
     * Seconds left in the resend countdown. It goes back to 60 after each run, and onDestroy sets
     * it to 0 to end a running loop.
     */
    var i = 60
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        initView()
        viewModel.emailMes.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // Only this exact text starts the countdown. Any other message re-enables the button
            // at once so the user can retry.
            if (it == "发送成功") {
                startThread()
            } else {
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }
        }
        viewModel.mes.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.codeView.setOnClickListener {
            val email = binding.emailEt.text.toString().trim()
            if (checkEmil(email)) {
                viewModel.getEmailCode(email)
                // Disabled before the reply arrives so repeated taps cannot send several requests;
                // the emailMes observer enables it again.
                binding.codeView.isEnabled = false
                binding.codeView.text = "发送中"
            }
        }
        binding.updateBtn.setOnClickListener {
            if (check()) {
                var code: Int
                try {
                    // check only requires three or more characters, so input like "12a", or a
                    // number too large for Int, still throws here and is caught below.
                    code = binding.codeEt.text.toString().trim().toInt()
                } catch (e: Exception) {
                    Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                showDialog()
                viewModel.updatePassword(
                    binding.emailEt.text.toString().trim(),
                    code,
                    binding.passwordEt.text.toString().trim()
                )
            }
        }

    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "处理中"
    }

    private fun check(): Boolean {
        if (!(checkEmil(binding.emailEt.text.toString().trim()))) {
            return false
        }
        if (binding.codeEt.text.toString().trim().length < 3) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.passwordEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show()
            return false
        }
        // Both fields are compared after trimming, so trailing spaces in either one are ignored.
        if (!(binding.passwordEt.text.toString().trim()
                .equals(binding.affirmEt.text.toString().trim()))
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
        val pattern =
            Pattern.compile("\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}")
        val matcher = pattern.matcher(email)
        if (!matcher.matches()) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        return true

    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes the countdown's while condition false, so the worker thread leaves the loop after
        // its current sleep.
        i = 0
    }

    // Counts the resend button down once per second, then re-enables it
    private fun startThread() {
        // Each pass sleeps one second and then decrements, so from 60 the button shows 59 down to
        // 1 over 59 seconds before its label and enabled state are restored. UI changes go through
        // runOnUiThread because this code runs off the main thread.
        Thread {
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
