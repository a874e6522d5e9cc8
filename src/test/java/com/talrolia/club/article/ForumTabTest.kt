package com.talrolia.club.article

import android.os.Looper
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.AppTestBase
import com.talrolia.club.databinding.ItemArticleBinding
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.login.LoginActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Walks the forum tab from the home screen: the sort tabs, the newest-first list, paging one sort
 * to its end, an empty sort, and the redirect to login when publishing while logged out. The
 * twelve AI articles are seeded first so that their sort needs two pages.
 */
class ForumTabTest : AppTestBase() {
    @Test
    fun eachSortHasATabListingItsArticlesToTheEndAndPublishingAsksForLogin() {
        seedArticles(12, "AI帖")
        seedArticles(1, "生活帖", sortId = 2, childId = 21)
        val home = launch(HomeActivity::class.java).get()
        home.binding.sqRb.performClick()
        waitUntil("sort tabs") { findFragment<ArticleHomeFragment>(home)?.binding?.tab?.tabCount == 5 }
        val forum = findFragment<ArticleHomeFragment>(home)!!
        val tab = forum.binding.tab
        // Two fixed tabs come before the three sorts.
        assertEquals(listOf("最新", "关注", "AI交流", "生活", "游戏"), (0 until 5).map { tab.getTabAt(it)!!.text.toString() })
        fun page() = findFragment<ArticleListFragment>(home)!!
        // "最新" is shown first: every sort, newest first.
        waitUntil("newest") { page().binding.rv.count() == 10 }
        assertEquals(0, tab.selectedTabPosition)
        // The 生活 article was seeded last, so it is the newest and is listed first.
        assertEquals("生活帖1", ItemArticleBinding.bind(page().binding.rv.getChildAt(0)).titleView.text.toString())

        tab.getTabAt(2)!!.select()
        // Tab 2 is sort 1, whose first page holds 10 of its 12 articles.
        waitUntil("AI交流 page 1") { page().sortId == "1" && page().binding.rv.count() == 10 }
        val srl = page().binding.srl
        // The footer animates; the paused main looper's clock is moved on to let it settle.
        fun loadMore(): Boolean = srl.autoLoadMore().also {
            waitUntil("answer") { srl.state != RefreshState.Loading }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // autoLoadMore returns whether a load was started. The first load brings the last 2
        // articles, for 12 in all. The second load still starts but finds nothing more, so the
        // third is not started.
        assertTrue(loadMore())
        assertEquals(12, page().binding.rv.count())
        assertTrue(loadMore())
        assertFalse("load-more stops at the end", loadMore())
        assertEquals(12, page().binding.rv.count())

        tab.getTabAt(4)!!.select()
        // Tab 4 is sort 3, which has no articles.
        waitUntil("empty sort") { page().sortId == "3" && page().binding.emptyView.isShown }

        forum.binding.publishView.performClick()
        // No signedInUser here, so publishing goes to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
