/*
 * Checks session lifetime across a process restart and both ways of losing a session. After a
 * restart, the application restores the token, id and user from storage. Logging out from settings
 * and a 403 answer must both clear memory and SharedPreferences, stop ChatService and open the
 * login screen over a cleared task. assertLoggedOut holds that shared end state.
 */
package com.talrolia.club.login

import android.content.Intent
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatService
import com.talrolia.club.set.SetActivity
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SessionTest : AppTestBase() {
    /** Token and id are gone from memory and SharedPreferences, ChatService stopped, login opened. */
    private fun assertLoggedOut(started: Intent?) {
        assertEquals("", MyApplication.token)
        assertEquals(-1, MyApplication.userId)
        assertEquals("", SPUtils.getInstance().getString(SPUtils.USER_TOKEN))
        assertEquals(-1, SPUtils.getInstance().getInt(SPUtils.USER_ID, -1))
        // A stopped service is recorded on the application's shadow, whichever component asked for
        // the stop.
        assertEquals(ChatService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun newStartRestoresLogin() {
        val id = signedInUser("gina01")
        val token = MyApplication.token
        // The process ends; a new one starts the application again.
        MyApplication.token = ""; MyApplication.userId = -1; MyApplication.user = null
        // The database is closed so that the restart reopens it, as a new process would.
        AppDatabaseUtils.appDatabase.close()
        app.onCreate()
        // The user is restored asynchronously, so the token and id are read only once user is set.
        waitUntil("restored") { MyApplication.user != null }
        assertEquals(token, MyApplication.token)
        assertEquals(id, MyApplication.userId)
        assertEquals("gina01", MyApplication.user!!.userNickname)
        val my = myTab(launch(HomeActivity::class.java).get())
        assertEquals("gina01", my.binding.userNameView.text.toString())
    }

    @Test
    fun logoutFromSettings() {
        signedInUser("hank01")
        val home = launch(HomeActivity::class.java).get()
        myTab(home).binding.setRl.performClick()
        val set = next(home, SetActivity::class.java)
        set.binding.logoutView.performClick()
        assertLoggedOut(shadowOf(set).nextStartedActivity)
    }

    @Test
    fun expiredLoginLogsOut() {
        signedInUser("ivan01")
        // Emptying the server's tokens makes the saved token unknown, which turns the next
        // authenticated request into a 403.
        synchronized(server.store) { server.store.tokens.clear() }
        val home = launch(HomeActivity::class.java).get()
        myTab(home)
        waitUntil("403 handled") { ShadowToast.showedToast("登录过期") }
        // The login screen is started from the application context here, not from an activity, so
        // the application's shadow records the start.
        assertLoggedOut(shadowOf(app).nextStartedActivity)
    }
}
