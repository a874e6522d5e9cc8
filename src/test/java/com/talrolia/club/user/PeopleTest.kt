/*
 * Drives the people screens against the test server: the species ranking, a user's page with its
 * follow button and its article and role tabs, the follow and fans lists, and private chat. Each
 * test seeds users, follows and roles through onServer. It then opens the home screen or a user's
 * page and moves from screen to screen with next and taps. Before asserting on both the UI and the
 * server's state, it waits for visible text. A user's page is reached either by clicking through
 * the ranking or directly with page.
 */
package com.talrolia.club.user

import android.content.Intent
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.home.MyFragment
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Follow
import com.talrolia.club.stub.User
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PeopleTest : AppTestBase() {
    /**
     * Adds n roles for u, plus one more whose last argument is 0 instead of 1; the role tests
     * expect exactly n rows, so that extra role must never show in the user's shared list.
     */
    private fun shareRoles(u: User, n: Int) = onServer {
        repeat(n) { addRole(u, "角色$it", "", "设定", null, 1, "gpt-3.5-turbo", false, false, 1) }
        addRole(u, "私有角色", "", "设定", null, 1, "gpt-3.5-turbo", false, false, 0)
    }

    /**
     * Opens the page from an intent carrying only the user id and returns it once the UID line
     * reads "UID：<id>", so callers see a page that has loaded that user.
     */
    private fun page(id: Int) = launch(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java).putExtra(UserInfoActivity.USER_ID, id))
        .get().also { p -> waitUntil("info") { p.binding.uidView.text == "UID：$id" } }

    /**
     * The roles tab is the second ViewPager page, so its fragment carries the tag "f1".
     */
    private fun roles(page: UserInfoActivity) = (page.supportFragmentManager.findFragmentByTag("f1") as UserShareGPTFragment).binding

    @Test
    fun rankingShowsTheTopThreeAndTheRest() {
        signedInUser("alice")
        // Species fall by 100 per user: u1 has 900 and u5 has 500, so u1 to u3 fill the three
        // header slots and u4 and u5 lead the list; the ids keep that order, so top[3] is u4.
        val top = onServer { (1..5).map { i -> addUser("u$i", "p", "u$i@mail.test").apply { species = 1000 - i * 100 }.id } }
        val home = launch(HomeActivity::class.java).get()
        home.tab<MessageFragment>(3).binding.rankingView.performClick()
        val ranking = next(home, RankingActivity::class.java)
        waitUntil("ranking") { ranking.binding.rv.adapter != null }
        ranking.binding.run {
            assertEquals(listOf("u1", "900", "u2", "800", "u3", "700"),
                listOf(nickname1View, species1View, nickname2View, species2View, nickname3View, species3View).map { it.text.toString() })
            // The list starts after the three header slots: its first row is rank 4, u4 with 600,
            // then rank 5, u5 with 500, each row giving a rank-and-name text and a species text.
            assertEquals(listOf("4  u4", "乐币 600", "5  u5", "乐币 500"), texts(rv).take(4))
            tap(rv, 0)
        }
        // Tapping list row 0 opens u4's page, the fourth id in top.
        assertEquals(top[3], startedWith(ranking, UserInfoActivity.USER_ID))
    }

    @Test
    fun aUsersPageShowsThemTheirArticlesAndRolesAndFollowsThem() {
        val me = signedInUser("alice")
        // Bob's 500 species put him first in the ranking, so his avatar is head1; carol's article
        // only checks that the articles tab filters by author.
        val bob = onServer { addUser("bob", "p", "bob@mail.test").apply { species = 500; intro = "bob简介"; article(id, "bob的帖子") } }
        onServer { article(addUser("carol", "p", "carol@mail.test").id, "carol的帖子") }
        shareRoles(bob, 2)
        val home = launch(HomeActivity::class.java).get()
        home.tab<MessageFragment>(3).binding.rankingView.performClick()
        val ranking = next(home, RankingActivity::class.java)
        waitUntil("ranking") { ranking.binding.nickname1View.text == "bob" }
        ranking.binding.head1.performClick()
        val page = next(ranking, UserInfoActivity::class.java)
        page.binding.run {
            waitUntil("info") { nameView.text == "bob" }
            // A fresh user shows no follows and no fans, level LV1, and a follow button reading
            // 加关注.
            assertEquals(listOf("bob简介", "0", "0", "500", "LV1", "UID：${bob.id}", "加关注"),
                listOf(introView, followNumberView, fansView, speciesView, levelView, uidView, followView).map { it.text.toString() })
            // Each tap toggles both the button text and the server's follow record, and both are
            // checked after every tap.
            followView.performClick()
            waitUntil("followed") { followView.text == "取消关注" }
            assertTrue(onServer { follows(me, bob.id) })
            followView.performClick()
            waitUntil("unfollowed") { followView.text == "加关注" }
            assertFalse(onServer { follows(me, bob.id) })
            waitUntil("articles tab") { texts(viewPager).contains("bob的帖子") }
            assertFalse(texts(viewPager).contains("carol的帖子"))
            tabLayout.getTabAt(1)!!.select()
            // Lets the ViewPager finish scrolling to the roles page before its list is read.
            settle()
            waitUntil("roles tab") { texts(viewPager).contains("角色1") }
            // Only bob's two shared roles appear, not the extra one shareRoles adds.
            assertEquals(2, roles(page).rv.adapter!!.itemCount)
        }
    }

    @Test
    fun rolesTabPagesToTheEndAndLoggedOutTheFollowAsksForLogin() {
        // Clears the session, so the page is viewed logged out.
        MyApplication.token = ""; MyApplication.userId = -1
        val bob = onServer { addUser("bob", "p", "bob@mail.test") }
        // Twelve shared roles, the count pagesToTheEnd expects.
        shareRoles(bob, 12)
        val page = page(bob.id)
        page.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        pagesToTheEnd(roles(page).rv, roles(page).srl)
        page.binding.followView.performClick()
        // Logged out, the follow tap only shows a toast and leaves the button unchanged, while the
        // private letter tap starts the login screen.
        waitUntil("login asked") { lastToast() == "请先登录" }
        assertEquals("加关注", page.binding.followView.text)
        page.binding.privateLetterView.performClick()
        assertEquals("com.talrolia.club.login.LoginActivity", shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun followAndFansListsPageToTheEndAndOpenTheUser() {
        val me = signedInUser("alice")
        val fans = onServer { (0 until 12).map { i -> addUser("fan$i", "p", "f$i@mail.test").id.also { follows += Follow(it, me) } } }
        onServer { follows += Follow(me, fans[0]) }
        val home = launch(HomeActivity::class.java).get()
        val my = home.tab<MyFragment>(4)
        waitUntil("counts") { my.binding.fansView.text == "12" && my.binding.followView.text == "1" }
        my.binding.fansLl.performClick()
        val list = next(home, FollowFansActivity::class.java)
        // The lists are newest first, so fan11, the last fan added, heads the fans list.
        waitUntil("fans") { texts(list.binding.rv).firstOrNull() == "fan11" }
        pagesToTheEnd(list.binding.rv, list.binding.srl)
        // Row 0 is still fan11 after paging, so tapping its avatar opens fans[11].
        tap(list.binding.rv, 0, R.id.head_view)
        assertEquals(fans[11], startedWith(list, UserInfoActivity.USER_ID))
        my.binding.followLl.performClick()
        val follows = next(home, FollowFansActivity::class.java)
        waitUntil("follows") { texts(follows.binding.rv).firstOrNull() == "fan0" }
        tap(follows.binding.rv, 0, R.id.head_view)
        assertEquals(fans[0], startedWith(follows, UserInfoActivity.USER_ID))
    }

    @Test
    fun privateChatFromAUsersPageGoesThroughOnlyAsTheirSettingAllows() {
        val me = signedInUser("alice")
        val (bob, carol) = onServer {
            // Carol allows private chat only from users she follows, and she follows me; bob's
            // setting 2 refuses everyone, so only the message to carol gets through.
            val c = addUser("carol", "p", "carol@mail.test").apply { allowPrivateChat = 1 }
            follows += Follow(c.id, me)
            addUser("bob", "p", "bob@mail.test").apply { allowPrivateChat = 2 }.id to c.id
        }
        // Opens each peer's page in turn and sends the same text from a chat screen started there.
        for (peer in listOf(bob, carol)) {
            val page = page(peer)
            page.binding.privateLetterView.performClick()
            val chat = next(page, ChatActivity::class.java)
            settle()
            chat.binding.textView.setText("你好")
            chat.binding.sendView.performClick()
        }
        val dao = AppDatabaseUtils.appDatabase.chatRecordDao()
        // Status 0 marks the successful ack for carol's message; bob's record is read only
        // afterwards, with no wait of its own, and must hold the refusal status 2.
        waitUntil("carol's ack") { dao.queryByUserId(me, carol, 0, 1).firstOrNull()?.status == 0 }
        assertEquals(2, dao.queryByUserId(me, bob, 0, 1).single().status)
        // Only one message reached the server's store: the one to carol.
        assertEquals(listOf(carol), onServer { chats.map { it.toId } })
    }
}
