/*
 * Tests the password reset screen. One test runs a full reset with the code the fake mail server
 * recorded, then tries to log in with the old and the new password. The other runs a table of
 * local form checks and then two server refusals. fill writes all four fields, and update taps the
 * button and waits for the progress dialog to close before reading the last toast.
 */
package com.talrolia.club.login

import com.talrolia.club.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ForgetTest : AppTestBase() {
    /**
     * pw2 defaults to pw, so most forms pass the match check.
     */
    private fun fill(f: ForgetActivity, email: String, code: String, pw: String, pw2: String = pw) = f.binding.run {
        emailEt.setText(email); codeEt.setText(code); passwordEt.setText(pw); affirmEt.setText(pw2)
    }

    private fun update(f: ForgetActivity): String? {
        f.binding.updateBtn.performClick()
        // The dialog's closing marks the server's answer, after which the last toast is the
        // answer's.
        waitUntil("reset answer") { !f.dialog.isShowing }
        return lastToast()
    }

    @Test
    fun resetWithMailedCode() {
        account("fred01", "oldpass1")
        val login = openLogin()
        login.binding.forgetView.performClick()
        val forget = next(login, ForgetActivity::class.java)
        forget.binding.emailEt.setText("fred01@mail.test")
        forget.binding.codeView.performClick()
        // The code is requested before the full form is filled, so the mail server holds one to
        // return.
        waitUntil("code sent") { lastToast() == "发送成功" }
        fill(forget, "fred01@mail.test", server.mail.lastCode("fred01@mail.test")!!, "newpass1")
        assertEquals("修改成功", update(forget))
        // Back returns to the login screen, which is reused for both login tries.
        forget.binding.backView.performClick()
        assertFalse(logIn(login, "fred01", "oldpass1"))
        assertEquals("用户名或密码错误", lastToast())
        assertTrue(logIn(login, "fred01", "newpass1"))
        endCountdown(forget::i)
    }

    @Test
    fun formChecksAndServerRefusals() {
        account("fred01", "oldpass1")
        val forget = launch(ForgetActivity::class.java).get()
        // Each form fails one local check: a mail without a full domain, a code too short or with
        // a letter, a 4-character password, or mismatched passwords. None reaches the server, so
        // no dialog shows.
        for ((toast, form) in listOf(
            "请输入正确的邮箱" to arrayOf("fred01@mail", "123456", "newpass1", "newpass1"),
            "请输入正确的验证码" to arrayOf("fred01@mail.test", "12", "newpass1", "newpass1"),
            "请输入正确的验证码" to arrayOf("fred01@mail.test", "12a456", "newpass1", "newpass1"),
            "密码不能少于6位" to arrayOf("fred01@mail.test", "123456", "new1", "new1"),
            "密码不一致" to arrayOf("fred01@mail.test", "123456", "newpass1", "newpass2"),
        )) {
            fill(forget, form[0], form[1], form[2], form[3])
            forget.binding.updateBtn.performClick()
            assertEquals(toast, lastToast())
            assertFalse(forget.dialog.isShowing)
        }
        // These pass the local checks and are refused by the server: an unknown mail, then a wrong
        // code.
        fill(forget, "nobody@mail.test", "123456", "newpass1")
        assertEquals("邮箱未注册", update(forget))
        fill(forget, "fred01@mail.test", "123456", "newpass1")
        assertEquals("验证码错误", update(forget))
        // Read under the store's lock, the old password is unchanged after both refusals.
        assertEquals("oldpass1", synchronized(server.store) { server.store.users.values.first { it.username == "fred01" }.password })
    }
}
