/*
 * Walks from the forum tab's sort grid into one sort's page. The page must show its icon, its
 * name, an 全部 tab followed by the child sorts, and its moderators. Selecting a child tab reloads
 * the article list with that child's id, and publishing without a login opens the login screen.
 * Articles are seeded with sort and child ids.
 */
package com.talrolia.club.sort

import com.talrolia.club.AppTestBase
import com.talrolia.club.article.*
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.SortFragment
import com.talrolia.club.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SortListTest : AppTestBase() {
    @Test
    fun sortPageShowsIconNameChildSortTabsAndModerators() {
        // Three articles go under sort 1 (two for child 11, one for child 12) and one under sort
        // 2. Sort 1's 全部 tab therefore lists three.
        seedArticles(2, "提示", childId = 11)
        seedArticles(1, "分享", childId = 12)
        seedArticles(1, "生活", sortId = 2, childId = 21)
        val host = launch(HomeActivity::class.java).get()
        host.binding.sqRb.performClick()
        waitUntil("sort tabs") { findFragment<ArticleHomeFragment>(host)?.binding?.tab?.tabCount == 5 }
        findFragment<ArticleHomeFragment>(host)!!.binding.tab.getTabAt(1)!!.select()
        waitUntil("sort grid") { findFragment<SortFragment>(host)?.binding?.sortRv?.count() == 3 }
        val sorts = findFragment<SortFragment>(host)!!
        // Lays out the grid again so that its rows exist and can take a click.
        sorts.binding.sortRv.relayout()
        sorts.binding.sortRv.rows()[0].performClick()
        val s = next(host, SortListActivity::class.java)
        val b = s.binding
        waitUntil("icon, tabs and moderators") { b.iconView.drawable != null && b.tab.tabCount == 4 && b.moderatorsView.count() == 1 }
        assertEquals("AI交流", b.nameView.text.toString())
        assertEquals(listOf("全部", "提示词", "角色分享", "使用心得"), (0 until 4).map { b.tab.getTabAt(it)!!.text.toString() })
        assertEquals(2, (b.moderatorsView.adapter as ModeratorsAdapter).dataList[0].userId)
        fun page() = findFragment<ArticleListFragment>(s)
        waitUntil("whole sort") { page()?.binding?.rv?.count() == 3 }
        b.tab.getTabAt(1)!!.select()
        // The list fragment is checked by its sortChildId, so a stale page from the 全部 tab cannot
        // pass the wait.
        waitUntil("提示词") { page()?.let { it.sortChildId == "11" && it.binding.rv.count() == 2 } == true }
        b.tab.getTabAt(3)!!.select()
        // Child 13 has no seeded articles, so its page must show the empty view.
        waitUntil("empty 使用心得") { page()?.let { it.sortChildId == "13" && it.binding.emptyView.isShown } == true }
        b.publishView.performClick()
        // With nobody logged in, publishing starts the login screen instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(s).nextStartedActivity.component?.className)
    }
}
