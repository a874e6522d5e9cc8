/*
 * Tests the profile tab at index 4 of HomeActivity. The tab shows its fields from the server,
 * signs in once a day and stores the result, sends every entry to login when signed out, and opens
 * the group-join link. Sign-in is checked in three places: the button, Room's user row, and a
 * fresh launch that asks the server again.
 */
package com.talrolia.club.home

import android.content.Intent
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Follow
import com.talrolia.club.user.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyTabTest : AppTestBase() {
    @Test
    fun showsTheProfileAndSignsInOnceADay() {
        val me = signedInUser("alice")
        // bob follows alice, so her fans count is 1 while her own follow count stays 0.
        onServer { follows += Follow(addUser("bob", "p", "bob@mail.test").id, me) }
        val my = launch(HomeActivity::class.java).get().tab<MyFragment>(4)
        waitUntil("profile") { my.binding.fansView.text == "1" }
        my.binding.run {
            assertEquals(listOf("alice", "LV1", "UID：$me", "0", "100", "1000"),
                listOf(userNameView, levelView, uidView, followView, speciesView, tokenView).map { it.text.toString() })
            assertEquals("签到", signView.text)
            signView.performClick()
            // Signing in adds 10 to species, from 100 to 110.
            waitUntil("signed") { speciesView.text == "110" }
            assertEquals("签到成功", lastToast())
            assertFalse(signView.isEnabled)
        }
        // Polls the dao rather than reading it at once, since the Room row is updated apart from
        // the screen.
        waitUntil("room") { AppDatabaseUtils.appDatabase.userDao().queryByUserId(me)?.species == 110 }
        // The next start asks the server and shows the day's sign-in as done.
        val again = launch(HomeActivity::class.java).get().tab<MyFragment>(4)
        waitUntil("status") { again.binding.signView.text == "已签到" && !again.binding.signView.isEnabled }
    }

    @Test
    fun loggedOutItOffersLoginFromItsEntries() {
        // An empty token and a userId of -1 stand for being signed out.
        MyApplication.token = ""; MyApplication.userId = -1
        val home = launch(HomeActivity::class.java).get()
        val my = home.tab<MyFragment>(4)
        assertEquals("未登录", my.binding.userNameView.text)
        // Each of these entries must start LoginActivity. nextStartedActivity is read after every
        // tap, so one start is checked per view.
        for (v in my.binding.run { listOf(headView, userNameView, signView, myArticleRl, myCollectionRl, gptView) }) {
            v.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun joinGroupOpensQQsJoinPageWithTheGroupKeyOrSaysQQIsMissing() {
        val home = launch(HomeActivity::class.java).get()
        val my = home.tab<MyFragment>(4)
        my.binding.groupRl.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // A view intent on the app's own scheme, whose encoded url ends with the group key from
        // resources.
        assertTrue(opened.dataString!!.startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        assertTrue(opened.dataString!!.endsWith("%26k%3D" + app.getString(R.string.qq_group_key)))
        // A device without QQ resolves no activity for the intent.
        shadowOf(app).checkActivities(true)
        my.binding.groupRl.performClick()
        assertEquals("未安装手机QQ或版本不支持", lastToast())
    }
}
