package com.talrolia.club.home

import android.app.Activity
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.set.SetActivity
import com.talrolia.club.stub.Follow
import com.talrolia.club.user.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyTabTest : AppTestBase() {
    @Test
    fun showsTheProfileAndSignsInOnceADay() {
        val me = signedInUser("alice")
        seed { follows += Follow(addUser("bob", "p", "bob@mail.test").id, me) }
        val my = launch(HomeActivity::class.java).get().tab<MyFragment>(4)
        waitUntil("profile") { my.binding.fansView.text == "1" }
        my.binding.run {
            assertEquals(listOf("alice", "LV1", "UID：$me", "0", "100", "1000"),
                listOf(userNameView, levelView, uidView, followView, speciesView, tokenView).map { it.text.toString() })
            assertEquals("签到", signView.text)
            signView.performClick()
            waitUntil("signed") { speciesView.text == "110" }
            assertEquals("签到成功", lastToast())
            assertFalse(signView.isEnabled)
        }
        waitUntil("room") { AppDatabaseUtils.appDatabase.userDao().queryByUserId(me)?.species == 110 }
        // The next start asks the server and shows the day's sign-in as done.
        val again = launch(HomeActivity::class.java).get().tab<MyFragment>(4)
        waitUntil("status") { again.binding.signView.text == "已签到" && !again.binding.signView.isEnabled }
    }

    @Test
    fun entriesOpenTheirScreensAndLoggedOutTheyOfferLogin() {
        MyApplication.token = ""; MyApplication.userId = -1
        val out = launch(HomeActivity::class.java).get()
        val outTab = out.tab<MyFragment>(4)
        assertEquals("未登录", outTab.binding.userNameView.text)
        for (v in outTab.binding.run { listOf(headView, signView, myArticleRl, myCollectionRl, gptView) }) {
            v.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(out).nextStartedActivity.component?.className)
        }
        signedInUser("alice")
        val home = launch(HomeActivity::class.java).get()
        val my = home.tab<MyFragment>(4)
        val screens = my.binding.run {
            mapOf(headView to EditUserInfoActivity::class.java, myArticleRl to MyArticleActivity::class.java,
                myCollectionRl to CollectActivity::class.java, historyRl to HistoryActivity::class.java,
                setRl to SetActivity::class.java, shareRl to InviteActivity::class.java, tokenLl to TokenActivity::class.java,
                speciesLayout to SpeciesActivity::class.java, gptView to MyGPTActivity::class.java,
                followLl to FollowFansActivity::class.java, fansLl to FollowFansActivity::class.java)
        }
        for ((view, screen) in screens) {
            view.performClick()
            val started: Activity = next(home, screen)
            if (screen == FollowFansActivity::class.java)
                assertEquals(if (view == my.binding.followLl) "我的关注" else "我的粉丝", (started as FollowFansActivity).binding.titleView.text)
        }
    }
}
