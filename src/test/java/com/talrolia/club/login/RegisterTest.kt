/*
 * Covers registration from the login screen's link. The screen asks the mail stub for a code and
 * runs a countdown on the code button. The form's own checks answer without sending anything.
 * Server refusals show their message and keep the screen open. A success finishes the screen, and
 * the new account can then log in.
 */
package com.talrolia.club.login

import com.talrolia.club.AppTestBase
import com.talrolia.club.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterTest : AppTestBase() {
    private fun fill(reg: RegisterActivity, name: String, email: String, code: String, pw: String, pw2: String = pw) =
        reg.binding.run {
            usernameEt.setText(name); emailEt.setText(email); codeEt.setText(code)
            passwordEt.setText(pw); affirmEt.setText(pw2)
        }

    /**
     * The progress dialog closing marks the server's answer, and the last toast is returned. When
     * the form check refuses, the dialog never shows, the wait ends at once and the form's toast
     * comes back instead.
     */
    private fun register(reg: RegisterActivity): String? {
        reg.binding.registerBtn.performClick()
        waitUntil("register answer") { !reg.dialog.isShowing }
        return lastToast()
    }

    @Test
    fun newUserRegistersAndLogsIn() {
        val login = openLogin()
        login.binding.registerView.performClick()
        val reg = next(login, RegisterActivity::class.java)
        reg.binding.emailEt.setText("dave@mail.test")
        reg.binding.codeView.performClick()
        waitUntil("code sent") { lastToast() == "发送成功" }
        // The countdown moves the label to 59 on its first tick, and the button stays disabled
        // while it runs.
        waitUntil("countdown") { reg.binding.codeView.text.toString() == "59" }
        assertFalse(reg.binding.codeView.isEnabled)
        // The code typed in is the one the mail stub last recorded for this address, so the server
        // accepts it.
        fill(reg, "dave01", "dave@mail.test", server.mail.lastCode("dave@mail.test")!!, "secret1")
        reg.binding.checkbox.isChecked = true
        assertEquals("注册成功", register(reg))
        assertTrue(reg.isFinishing)
        assertTrue(logIn(login, "dave01", "secret1"))
        startChatService()
        assertEquals("dave01", myTab(next(login, HomeActivity::class.java)).binding.userNameView.text.toString())
        // The countdown thread is still running after the screen's work is done, so it is ended
        // here before the next test starts.
        endCountdown(reg::i)
    }

    @Test
    fun formChecksAndServerRefusals() {
        account("taken1", "secret1")
        val reg = launch(RegisterActivity::class.java).get()
        // Each pair is a change to the form and the toast the register click must then give. The
        // changes build on each other: each step clears the previous fault and brings in the next
        // one. For example, the second step ticks the checkbox and cuts the name to five
        // characters.
        val toasts = listOf(
            "请勾选已阅读并同意示例社区用户协议,隐私政策" to { fill(reg, "erin01", "erin@mail.test", "", "secret1") },
            "用户名不能少与6位" to { reg.binding.checkbox.isChecked = true; reg.binding.usernameEt.setText("erin1") },
            "请输入正确的邮箱" to { fill(reg, "erin01", "erin@mail", "", "secret1") },
            "密码不能少于6位" to { fill(reg, "erin01", "erin@mail.test", "", "12345") },
            "密码不一致" to { fill(reg, "erin01", "erin@mail.test", "", "secret1", "secret2") },
        )
        for ((toast, change) in toasts) {
            change()
            reg.binding.registerBtn.performClick()
            assertEquals(toast, lastToast())
            // No dialog means the form check stopped the click before any request was sent.
            assertFalse(reg.dialog.isShowing)
        }
        // A bad address asks for no code; the button stays.
        reg.binding.emailEt.setText("erin@mail")
        reg.binding.codeView.performClick()
        assertEquals("请输入正确的邮箱", lastToast())
        assertTrue(reg.binding.codeView.isEnabled)
        assertNull(server.mail.lastCode("erin@mail"))
        // The server's refusals are shown and the screen stays.
        fill(reg, "erin01", "erin@mail.test", "", "secret1")
        // With the code left empty, the server refuses on the code.
        assertEquals("验证码错误", register(reg))
        // Once a code is given, the server refuses because the name is already taken.
        fill(reg, "taken1", "erin@mail.test", "123456", "secret1")
        assertEquals("用户名已存在", register(reg))
        assertFalse(reg.isFinishing)
        // Neither refused attempt created a user with this address.
        assertTrue(synchronized(server.store) { server.store.users.values.none { it.email == "erin@mail.test" } })
    }
}
