/*
 * Tests the search screen: a history fragment while idle, a results fragment with article and role
 * tabs after a search, and a history that is kept in SharedPreferences as one comma-joined string.
 * The private extensions type a keyword and fire the keyboard's search action, then wait for a
 * fragment or for a row count. Back returns from the results to the history.
 */
package com.talrolia.club.search

import android.view.inputmethod.EditorInfo
import com.talrolia.club.AppTestBase
import com.talrolia.club.article.*
import com.talrolia.club.chatgptSort.ChatGPTSearchResultFragment
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SearchTest : AppTestBase() {
    private fun SearchActivity.search(keyword: String) {
        binding.keyword.setText(keyword)
        // Fires the IME search action the way a keyboard would, rather than clicking a button.
        binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchActivity.history(): SearchHistoryFragment {
        waitUntil("history") { findFragment<SearchHistoryFragment>(this) != null }
        return findFragment<SearchHistoryFragment>(this)!!
    }

    /**
     * The wait passes only on an exact count of rows, not on "at least n".
     */
    private fun SearchActivity.articles(n: Int) =
        waitUntil("$n articles") { findFragment<ArticleListFragment>(this)?.binding?.rv?.count() == n }

    private fun saved() = SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY)

    @Test
    fun searchListsArticlesAndRolesAndKeepsItsHistory() {
        // Two seeded titles contain 助手 and one does not, so the search for 助手 must list exactly
        // two.
        seedArticles(2, "助手用法")
        seedArticles(1, "别的")
        val home = launch(HomeActivity::class.java).get()
        home.binding.sqRb.performClick()
        waitUntil("forum") { findFragment<ArticleHomeFragment>(home) != null }
        findFragment<ArticleHomeFragment>(home)!!.binding.searchView.performClick()
        val s = next(home, SearchActivity::class.java)
        s.history()
        s.search("助手")
        s.articles(2)
        val result = findFragment<SearchResultFragment>(s)!!
        assertEquals(listOf("帖子", "角色"), (0 until 2).map { result.binding.tab.getTabAt(it)!!.text.toString() })
        result.binding.tab.getTabAt(1)!!.select()
        // Exactly one role matches, and it is the one named 小助手.
        waitUntil("roles") { findFragment<ChatGPTSearchResultFragment>(s)?.binding?.rv?.count() == 1 }
        assertNotNull(findFragment<ChatGPTSearchResultFragment>(s)!!.binding.rv.find("小助手"))
        assertEquals("助手", saved())

        s.onBackPressedDispatcher.onBackPressed()
        val history = s.history().binding.fl
        assertEquals(listOf("助手"), texts(history))
        history.getChildAt(0).performClick()
        s.articles(2)
        assertEquals("助手", s.binding.keyword.text.toString())

        s.onBackPressedDispatcher.onBackPressed()
        val h = s.history()
        h.binding.emptyView.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmView.performClick()
        assertEquals(0, h.binding.fl.childCount)
        assertEquals("", saved())
    }

    @Test
    fun blankSearchIsIgnoredRepeatsAreKeptOnceAndHistoryOutlivesTheScreen() {
        val s = launch(SearchActivity::class.java).get()
        s.history()
        s.search("   ")
        // A keyword that is only spaces opens no results and saves no history.
        assertTrue(findFragment<SearchResultFragment>(s) == null && saved() == "")
        for (k in listOf("猫", "狗", "猫")) s.search(k)
        waitUntil("no match") { findFragment<ArticleListFragment>(s)!!.binding.emptyView.isShown }
        // The repeated 猫 is stored once and keeps its first place, so the saved order stays 猫,狗.
        assertEquals("猫,狗", saved())
        // A fresh screen rebuilds its tags from the saved string, so the history outlives the
        // screen that wrote it.
        val again = launch(SearchActivity::class.java).get()
        assertEquals(listOf("猫", "狗"), texts(again.history().binding.fl))
    }
}
