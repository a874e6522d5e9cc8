/*
 * Checks the three article lists on the 我的 tab: collections, view history and the user's own
 * articles. Each row opens ArticleDetailsActivity with the right id. Opening a detail page writes
 * a history row to Room, so the history list depends on that earlier visit. The second test checks
 * the empty state and paging over a longer collection list.
 */
package com.talrolia.club.user

import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Collect
import org.junit.Assert.*
import org.junit.Test

class ArticlesTest : AppTestBase() {
    private val history get() = AppDatabaseUtils.appDatabase.viewsHistoryDao()

    @Test
    fun collectionsHistoryAndMyArticlesEachOpenTheArticle() {
        val me = signedInUser("alice")
        // Two articles are made on the server. One is by another user and is collected by this
        // one; the other is written by this user. Their ids are returned for the later checks.
        val (kept, mine) = onServer {
            val a = article(addUser("bob", "p", "bob@mail.test").id, "收藏的帖子")
            collects += Collect(me, a.id)
            a.id to article(me, "我写的帖子").id
        }
        val home = launch(HomeActivity::class.java).get()
        val my = home.tab<MyFragment>(4)
        my.binding.myCollectionRl.performClick()
        val collect = next(home, CollectActivity::class.java)
        waitUntil("collections") { texts(collect.binding.rv).contains("收藏的帖子") }
        // The collection list holds only collected articles, not the user's own.
        assertFalse(texts(collect.binding.rv).contains("我写的帖子"))
        tap(collect.binding.rv, 0, R.id.cl)
        val details = next(collect, ArticleDetailsActivity::class.java)
        assertEquals(kept, details.articleId)
        // Opening the detail page is what records the history row, with its title, in Room.
        waitUntil("history row") { history.getAll().any { it.articleId == kept && it.title == "收藏的帖子" } }

        my.binding.historyRl.performClick()
        val seen = next(home, HistoryActivity::class.java)
        waitUntil("history") { texts(seen.binding.rv).contains("收藏的帖子") }
        tap(seen.binding.rv, 0, R.id.cl)
        // Only the id extra of the started intent is checked, without opening another details
        // screen.
        assertEquals(kept, startedWith(seen, ArticleDetailsActivity.ID))
        seen.binding.emptyView.performClick()
        // Clearing the history has to empty both the list's adapter and the Room table.
        waitUntil("cleared") { seen.binding.rv.adapter!!.itemCount == 0 && history.getAll().isEmpty() }

        my.binding.myArticleRl.performClick()
        val own = next(home, MyArticleActivity::class.java)
        waitUntil("my articles") { texts(own.binding.contentFl).contains("我写的帖子") }
        assertFalse(texts(own.binding.contentFl).contains("收藏的帖子"))
        tap(own.binding.contentFl.findViewById(R.id.rv), 0, R.id.cl)
        assertEquals(mine, next(own, ArticleDetailsActivity::class.java).articleId)
    }

    @Test
    fun collectionsPageToTheEndAndAnEmptyOneSaysSo() {
        val me = signedInUser("alice")
        val empty = launch(CollectActivity::class.java).get()
        waitUntil("empty view") { empty.binding.emptyView.isShown }
        // Twelve collections are added after the empty screen, and a second, fresh screen pages
        // through all of them.
        onServer { repeat(12) { collects += Collect(me, article(me, "帖子$it").id) } }
        val collect = launch(CollectActivity::class.java).get()
        pagesToTheEnd(collect.binding.rv, collect.binding.srl)
    }
}
