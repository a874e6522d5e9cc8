/*
 * Checks HomeActivity's tabs against a fake server seeded through onServer. These cover the home
 * tab's lists and banner, hot-article rows with and without pictures, the version check and its
 * update dialog, the role sorts with paging, and the shared-roles screen. Each test seeds data,
 * launches, then polls with waitUntil until the asynchronous lists settle before asserting. Taps
 * are checked through opened, which reads the next started activity from Robolectric's shadow.
 * Paging goes through loadMore, which moves the main looper by hand so the footer runs as a user
 * would see it.
 */
package com.talrolia.club.home

import android.content.Intent
import android.os.Looper
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.AppTestBase
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.chatgptSort.ChatGPTAdapter
import com.talrolia.club.chatgptSort.ChatGPTFragment
import com.talrolia.club.chatgptSort.ChatGPTSortFragment
import com.talrolia.club.databinding.ItemChatgptBinding
import com.talrolia.club.databinding.ItemGameBinding
import com.talrolia.club.databinding.ItemHomeBannerBinding
import com.talrolia.club.databinding.ItemHotArticleBinding
import com.talrolia.club.databinding.ItemRecommendAiBinding
import com.talrolia.club.dialog.UpdateDialog
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Article
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HomeTest : AppTestBase() {
    /** Taps [v]: the screen opened and its extra [key] (an Int, or the url after /static/). */
    private fun opened(from: HomeActivity, v: View, key: String = "url"): Pair<String, Any?> {
        v.performClick()
        // Robolectric records started activities instead of showing them, and nextStartedActivity
        // takes the oldest one, so each tap must be read before the next or later results shift by
        // one.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing opened")
        // Cuts the class to its simple name. A url keeps only what follows /static/, for example a
        // url ending in /static/web/notice.html gives web/notice.html. Any other key is read as an
        // Int, with 0 when absent.
        return intent.component!!.className.substringAfterLast('.') to
            (if (key == "url") intent.getStringExtra(key)?.substringAfter("/static/") else intent.getIntExtra(key, 0))
    }

    /** Pulls up the list's footer as a user does, running the footer's animation. */
    private fun loadMore(srl: SmartRefreshLayout, done: () -> Boolean) {
        // The footer's animation moves only as the main looper's clock does, so each poll idles it
        // by 50 ms.
        val main = shadowOf(Looper.getMainLooper())
        // Waiting for RefreshState.None first lets any earlier refresh or load finish before the
        // next load is asked for.
        waitUntil("footer ready") { main.idleFor(Duration.ofMillis(50)); srl.state == RefreshState.None }
        srl.autoLoadMore()
        waitUntil("next page") { main.idleFor(Duration.ofMillis(50)); done() }
    }

    /** [n] shared roles made by "作者" in role sort [sortId]. */
    private fun sharedRoles(n: Int, sortId: Int) = onServer {
        // The nickname set here is what rows later show after their author prefix.
        val maker = addUser("maker", "p", "m@mail.test").apply { nickname = "作者" }
        // All n roles share one maker and one sort and are named 角色0 upward, so order and paging
        // can be checked by name.
        repeat(n) { addRole(maker, "角色$it", "简介", "设定", null, sortId, "gpt-3.5-turbo", false, false, 1) }
        // Returns the maker's id, which is compared with the USER_ID extra of the author link.
        maker.id
    }

    @Test
    fun homeTabShowsServerDataAndOpensEachEntry() {
        val me = signedInUser("bob")
        // The article has one picture, so its hot row gets a tappable image; its id is compared
        // later with the ID extra.
        val article = onServer { Article(id("article"), me, "热帖标题", "内容", 1, 11, listOf("/static/p/1.png")).also { articles[it.id] = it }.id }
        // Looks up the user id of the role named 小助手 already on the server; the recommend row and
        // the chat are checked against it.
        val helper = onServer { roles.values.first { it.name == "小助手" }.userId }
        val home = launch(HomeActivity::class.java).get()
        val b = (home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding
        // Waits for all three lists at once: 1 hot article, 4 recommended roles and 2 games.
        waitUntil("home lists") { b.hotArticleView.childCount == 1 && b.recommendView.childCount == 4 && b.gameView.childCount == 2 }
        assertEquals("欢迎来到社区，请文明发言。", b.noticeView.text.toString())
        assertEquals(listOf("问答", "小助手", "故事大王", "英语老师"), texts(b.chatRoleView))
        assertEquals(listOf("猜词游戏", "益智", "成语接龙", "文字"), texts(b.gameView))
        assertEquals(listOf("热帖标题", "bob"), texts(b.hotArticleView))

        // The banner shows one page at a time, so the title is searched for on up to four pages,
        // moving forward and idling the looper after each miss. The return inside runCatching
        // leaves banner with the image of the page that holds the title.
        fun banner(title: String): View {
            repeat(4) {
                runCatching { return ItemHomeBannerBinding.bind(find(b.banner, title).parent as View).imageView }
                b.banner.setCurrentItem(b.banner.currentItem + 1, false)
                shadowOf(Looper.getMainLooper()).idle()
            }
            error("no banner $title")
        }
        assertEquals("ArticleDetailsActivity" to article, opened(home, banner("热门帖子"), "ID"))
        assertEquals("WebActivity" to "web/notice.html", opened(home, banner("社区公告")))
        assertEquals("ArticleDetailsActivity" to article, opened(home, ItemHotArticleBinding.bind(item(b.hotArticleView, 0)).imageView, "ID"))
        assertEquals("WebActivity" to "game/2.html", opened(home, ItemGameBinding.bind(item(b.gameView, 1)).cl))
        // Position 2 of the recommend list is expected to be the helper role, so its icon opens
        // that user's profile.
        assertEquals("UserInfoActivity" to helper, opened(home, ItemRecommendAiBinding.bind(item(b.recommendView, 2)).iconView, "USER_ID"))
        // These entries are checked only by the screen they open, not by their extras.
        assertEquals(listOf("SearchActivity", "ShareGPTActivity", "InviteActivity", "WebActivity", "WebActivity"),
            listOf(b.searchView, b.moreGpt, b.rewardView, b.robView, b.nineView).map { opened(home, it).first })

        // The grid opens the chat with that role (stored in Room as the lists arrive).
        waitUntil("role stored") { AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPBYUserId(helper) != null }
        // Position 1 of the grid is 小助手, the second name asserted for chatRoleView above.
        item(b.chatRoleView, 1).performClick()
        val chat = next(home, ChatActivity::class.java)
        waitUntil("chat with the role") { texts(chat.binding.rv).containsAll(listOf("小助手", "你好，有什么可以帮你？")) }
    }

    @Test
    fun hotArticlesWithoutPicturesShowNoneAndOpenNothing() {
        val me = signedInUser("bob")
        onServer {
            // Only the first four get a picture, and views fall from 8 to 1. The rows are expected
            // at positions 0 to 3 with pictures and 4 to 7 without, as the title check below
            // relies on.
            repeat(8) { i ->
                val images = if (i < 4) listOf("/static/p/1.png") else emptyList()
                Article(id("article"), me, "热帖$i", "内容", 1, 11, images).also { it.views = 8 - i; articles[it.id] = it }
            }
        }
        val home = launch(HomeActivity::class.java).get()
        val rv = (home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.hotArticleView
        // childCount above 1 shows rows are laid out, and itemCount 8 shows the whole list
        // arrived.
        waitUntil("hot list") { rv.childCount > 1 && rv.adapter!!.itemCount == 8 }
        // Scrolled to the end, the rows without pictures reuse the views of rows with them.
        waitUntil("last row") { rv.scrollBy(60, 0); rv.findViewHolderForAdapterPosition(7) != null }
        // Positions already scrolled off give null and are skipped by ?.let.
        for (p in 4..7) rv.findViewHolderForAdapterPosition(p)?.let {
            val row = ItemHotArticleBinding.bind(it.itemView)
            assertEquals("热帖$p", row.titleView.text.toString())
            // A recycled view must have had its picture and click listener cleared, not kept from
            // a pictured row.
            assertEquals(null, row.imageView.drawable)
            assertFalse(row.imageView.hasOnClickListeners())
        }
    }

    @Test
    fun versionCheckShowsUpdateDialogAndCancelFollowsType() {
        signedInUser("bob")
        // Each start sets the server's version and resets dowUrl to empty, then waits until it is
        // filled in, which marks the version answer as handled.
        fun start(code: Long, type: Int): Pair<HomeActivity, UpdateDialog?> {
            server.setVersion(code, "2.$code", "更新说明$code", type)
            HomeActivity.dowUrl = ""
            val home = launch(HomeActivity::class.java).get()
            waitUntil("version answer") { HomeActivity.dowUrl != "" }
            // Only a dialog still showing counts, so a closed UpdateDialog from an earlier start
            // gives null.
            return home to (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing }
        }
        // Newer by 2, type 0: name and text shown; cancel only closes the dialog.
        val (home, dialog) = start(3, 0)
        assertEquals(listOf("2.3", "更新说明3"), listOf(dialog!!.binding.codeNameView.text, dialog.binding.contentView.text).map { it.toString() })
        dialog.binding.cancelView.performClick()
        // For type 0 within the limit, cancel leaves the dialog closed and HomeActivity running.
        assertFalse(dialog.isShowing || home.isFinishing)
        // Type 1, or more than 5 versions behind: cancel closes the screen.
        for ((code, type) in listOf(3L to 1, 7L to 0)) start(code, type).let { (h, d) -> d!!.binding.cancelView.performClick(); assertTrue(h.isFinishing) }
        // Type 2, and the installed version itself: no dialog.
        for ((code, type) in listOf(9L to 2, 1L to 0)) assertEquals(null, start(code, type).second)
    }

    @Test
    fun rolesTabListsEachSortWithLoadMoreAndOpensChatOrCreator() {
        signedInUser("bob")
        // Twelve roles go in sort 2, the 娱乐 tab at index 2.
        val maker = sharedRoles(12, 2)
        val ctl = launch(HomeActivity::class.java)
        ctl.get().binding.findRb.performClick()
        fun tabs() = ctl.get().supportFragmentManager.fragments.first { it is ChatGPTSortFragment } as ChatGPTSortFragment
        waitUntil("sort tabs") { tabs().binding.tab.tabCount == 5 }
        assertEquals(listOf("热门", "助手", "娱乐", "学习", "情感"), (0 until 5).map { tabs().binding.tab.getTabAt(it)!!.text.toString() })
        tabs().binding.tab.getTabAt(2)!!.select()
        lateinit var page: ChatGPTFragment
        // Takes only the sort-2 page that is resumed and holds exactly rows items, and keeps it in
        // page for later steps. Idling each poll lets the pager and adapter settle.
        fun entertainmentPage(rows: Int) = waitUntil("娱乐 page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            tabs().childFragmentManager.fragments.filterIsInstance<ChatGPTFragment>()
                .firstOrNull { it.arguments?.getInt("SORT_ID") == 2 && it.isResumed && it.binding.rv.adapter!!.itemCount == rows }
                ?.also { page = it } != null
        }
        // 10 is one full page. The 12 shared roles plus the sort's own 故事大王 make 13, loaded as 10
        // and then 3.
        entertainmentPage(10)
        // Turned while the sorts reload (held here): the rebuilt page holds its 10 roles, not its last page twice.
        onServer { ctl.recreate(); entertainmentPage(10) }
        // The reloaded sorts rebuild the pager on 热门.
        waitUntil("pager rebuilt") { tabs().binding.viewPager.currentItem == 0 }
        // Reselects 娱乐 on the rebuilt pager and finds its page again, since page still points at
        // the fragment from before.
        tabs().binding.tab.getTabAt(2)!!.select()
        entertainmentPage(10)
        val home = ctl.get()
        val row = ItemChatgptBinding.bind(item(page.binding.rv, 0))
        assertEquals("作者：作者", row.authorView.text.toString())
        assertEquals("UserInfoActivity" to maker, opened(home, row.authorView, "USER_ID"))
        // Row 0 is the last role added on the server, so its chat link carries that role's userId.
        assertEquals("ChatActivity" to onServer { roles.values.last().userId }, opened(home, row.chatView, "userId"))
        loadMore(page.binding.srl) { page.binding.rv.adapter!!.itemCount == 13 }
        assertTrue((page.binding.rv.adapter as ChatGPTAdapter).dataList.map { it.name }.containsAll(listOf("角色0", "故事大王")))
        // A load past the end adds nothing: the footer shows its end text and the count stays at
        // 13.
        loadMore(page.binding.srl) { texts(page.binding.root).contains("No More Data") }
        assertEquals(13, page.binding.rv.adapter!!.itemCount)
    }

    @Test
    fun sharedRolesPageToTheEndOrShowEmpty() {
        // Twelve roles go in sort 1. With the server's other shared roles, the share screen totals
        // 16, loaded as 10 and then 6.
        sharedRoles(12, 1)
        val home = launch(HomeActivity::class.java).get()
        (home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.moreGpt.performClick()
        val share = next(home, ShareGPTActivity::class.java)
        waitUntil("first page") { share.binding.rv.adapter!!.itemCount == 10 }
        // Row 0 holds 角色11, the last one added, so the list runs newest first.
        assertTrue(texts(item(share.binding.rv, 0)).containsAll(listOf("角色11", "简介", "作者：作者")))
        loadMore(share.binding.srl) { share.binding.rv.adapter!!.itemCount == 16 }
        loadMore(share.binding.srl) { texts(share.binding.root).contains("No More Data") }
        assertEquals(16, share.binding.rv.adapter!!.itemCount)

        // Setting every status to 0 leaves no role to list, so a fresh screen gets an empty first
        // page.
        onServer { roles.values.forEach { it.status = 0 } }
        val empty = launch(ShareGPTActivity::class.java).get()
        waitUntil("empty view") { empty.binding.emptyView.visibility == View.VISIBLE }
    }
}
