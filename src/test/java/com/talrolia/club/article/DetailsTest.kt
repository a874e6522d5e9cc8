/*
 * Checks the article details screen. It must show the seeded article's text, names, images and
 * rewards, send star and collect taps to the server, and record the visit in Room. It also checks
 * the behaviour when the user is logged out and when the article no longer exists.
 */
package com.talrolia.club.article

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.common.ImageActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Png
import com.talrolia.club.stub.Reward
import org.junit.Assert.*
import org.junit.Test

class DetailsTest : AppTestBase() {
    @Test
    fun detailsShowTheArticleStarAndCollectReachTheServerVisitIsRecorded() {
        val me = signedInUser("dave")
        val id = seedArticles(1, "图文帖").single()
        onServer {
            // Before the screen opens, the article gets two saved images, two lines of text ending
            // in a web address, and one reward.
            articles[id]!!.images = listOf(saveFile("article", Png.of("x")), saveFile("article", Png.of("y")))
            articles[id]!!.content = "第一行\n详见 https://example.com/a"
            rewards += Reward(id, 2, 2)
        }
        val d = openFromForum("图文帖1")
        val b = d.binding
        waitUntil("gifts") { b.giftRl.isShown }
        assertEquals("第一行\n详见 https://example.com/a", b.contentView.text.toString())
        // The whole text is 28 characters long, so the range 0..30 covers all of it; exactly one
        // ClickableSpan is expected, over the address.
        assertEquals(1, (b.contentView.text as Spanned).getSpans(0, 30, ClickableSpan::class.java).size)
        // The expected author, sort and child names follow from seedArticles' defaults of author
        // 3, sort 1 and child 11; the view count of 1 comes from this visit.
        assertEquals(listOf("生活版主", "AI交流", "提示词", "1"), listOf(b.userNameView, b.sortView, b.sortView2, b.viewsView).map { it.text.toString() })
        assertEquals("共有1次打赏", b.giftTotalView.text.toString())
        assertEquals(2, b.rvImages.count())
        // Tapping the second image opens the viewer on index 1 of 2.
        b.rvImages.rows()[1].findViewById<ImageView>(R.id.image_view).performClick()
        val viewer = next(d, ImageActivity::class.java)
        assertEquals(listOf(2, 1), listOf(viewer.binding.viewPager.adapter!!.itemCount, viewer.binding.viewPager.currentItem))

        // Taps the icon, waits for its drawable to switch, and then asks the server for the count.
        fun toggle(v: ImageView, on: Int, count: () -> Int, expected: Int) {
            v.performClick()
            waitUntil("icon") { v.shows(on) }
            assertEquals(expected, count())
        }
        toggle(b.starView, R.mipmap.ic_star_true, { onServer { stars.count { it.articleId == id && it.userId == me } } }, 1)
        toggle(b.starView, R.mipmap.ic_star_false, { onServer { stars.size } }, 0)
        toggle(b.collectView, R.mipmap.ic_collect_true, { onServer { collects.count { it.articleId == id && it.userId == me } } }, 1)
        toggle(b.collectView, R.mipmap.ic_collect_false, { onServer { collects.size } }, 0)

        // Exactly one history row exists after the visit, and it carries the article's id, title
        // and sort name.
        val seen = AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll().single()
        assertEquals(listOf<Any>(id, "图文帖1", "AI交流"), listOf(seen.articleId, seen.title, seen.sortName))
    }

    @Test
    fun loggedOutStarAsksForLoginAndAGoneArticleIsReported() {
        val id = seedArticles(1, "帖子").single()
        val d = openDetails(id)
        waitUntil("details") { d.binding.titleView.text.isNotEmpty() }
        // No signedInUser here, so the tap is refused with a login prompt and no star reaches the
        // server.
        d.binding.starView.performClick()
        waitUntil("refusal") { lastToast() == "请先登录" }
        assertTrue(d.binding.starView.shows(R.mipmap.ic_star_false) && onServer { stars.isEmpty() })

        // Removed on the server only; the next screen's fetch gets the not-found toast and leaves
        // the title empty.
        onServer { articles.remove(id) }
        val gone = openDetails(id)
        waitUntil("not found") { lastToast() == "帖子不存在" }
        assertEquals("", gone.binding.titleView.text.toString())
    }
}
