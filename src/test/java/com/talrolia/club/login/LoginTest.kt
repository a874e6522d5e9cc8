/*
 * Drives the login screen along the path a user takes and checks the results against the fake
 * server and the device's stores. A successful login has to leave one token and one user id that
 * agree across SharedPreferences, MyApplication and the server's token map, with the user's row
 * written to Room. A refused login has to show the right toast and leave the screen usable for
 * another try. The account, openLogin and logIn helpers come from Screens.kt.
 */
package com.talrolia.club.login

import android.content.Intent
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTestBase() {
    @Test
    fun loginStoresSessionAndOpensHome() {
        val id = account("carol01", "secret1").id
        val login = openLogin()
        assertTrue(logIn(login, "carol01", "secret1"))
        startChatService()
        val home = next(login, HomeActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK on the home intent means home replaces the whole back stack, so
        // the login screen cannot be returned to.
        assertTrue(home.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val token = SPUtils.getInstance().getString(SPUtils.USER_TOKEN)
        // The token saved on the device has to resolve to this same account on the server. The
        // read holds server.store's monitor, as every store access in these tests does.
        assertEquals(id, synchronized(server.store) { server.store.userByToken(token)?.id })
        assertEquals(token, MyApplication.token)
        assertEquals(id, SPUtils.getInstance().getInt(SPUtils.USER_ID, -1))
        assertEquals(id, MyApplication.userId)
        assertEquals("carol01", AppDatabaseUtils.appDatabase.userDao().queryByUserId(id).userNickname)
        assertEquals("carol01", MyApplication.user?.userNickname)
    }

    @Test
    fun refusedLoginsLeaveTheScreenUsable() {
        account("carol01", "secret1")
        val login = launch(LoginActivity::class.java).get()
        // The screen's own checks: nothing is sent, the button stays as it was.
        login.binding.checkbox.isChecked = false
        assertFalse(logIn(login, "carol01", "secret1"))
        assertEquals("请勾选已阅读并同意星河平台用户协议,隐私政策", lastToast())
        login.binding.checkbox.isChecked = true
        assertFalse(logIn(login, "carol", "secret1"))
        assertEquals("请输入正确的用户名", lastToast())
        assertFalse(logIn(login, "carol01", "short"))
        assertEquals("请输入正确的密码", lastToast())
        // A wrong password: the server's message, and the button works again.
        assertFalse(logIn(login, "carol01", "secret2"))
        assertEquals("用户名或密码错误", lastToast())
        assertEquals("登录", login.binding.loginBtn.text.toString())
        // A refused attempt stores nothing, so the in-memory token stays empty.
        assertEquals("", MyApplication.token)
        assertTrue(logIn(login, "carol01", "secret1"))
    }
}
