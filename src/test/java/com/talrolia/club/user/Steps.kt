/*
 * Shared steps for the user screen tests: seeding articles, switching home tabs, tapping list
 * rows, reading started intents and paging lists through SmartRefreshLayout. Each helper runs the
 * Robolectric main looper itself, so callers can assert as soon as it returns.
 */
package com.talrolia.club.user

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.AppTestBase
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.stub.Article
import com.talrolia.club.stub.Store
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration


/**
 * Stores an article with the next article id under sort 1, child 11, so searches by author find
 * it.
 */
fun Store.article(userId: Int, title: String): Article =
    Article(id("article"), userId, title, "内容", 1, 11, emptyList()).also { articles[it.id] = it }

/** Taps a bottom tab of the home screen and returns its fragment (ViewPager2 tags pages "f<position>"). */
fun <T : Fragment> HomeActivity.tab(position: Int): T {
    listOf(binding.homeRb, binding.findRb, binding.sqRb, binding.messageRb, binding.myRb)[position].performClick()
    // The tab switch adds its fragment on the main looper, so the lookup waits until that has run.
    shadowOf(Looper.getMainLooper()).idle()
    // The cast is unchecked, so a wrong type parameter fails only where the caller first uses the
    // fragment.
    @Suppress("UNCHECKED_CAST")
    return supportFragmentManager.findFragmentByTag("f$position") as T
}

/** Pulls the list up as a user would; false when the list refuses (no more data). Waits until the page landed. */
fun AppTestBase.loadMore(srl: SmartRefreshLayout): Boolean {
    if (!srl.autoLoadMore()) return false
    // Each poll advances the clock by 200 ms so the pull-up animation and the load can finish; the
    // state is back to None once the page has landed.
    waitUntil("load more") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); srl.state == RefreshState.None }
    return true
}

/** A list of 12 rows shows 10, the pull-up adds 2, the next finds the end, and after it the pull-up is refused. */
fun AppTestBase.pagesToTheEnd(rv: RecyclerView, srl: SmartRefreshLayout) {
    // Waits only for the first page; each later step relies on loadMore having waited for its own
    // page.
    waitUntil("first page") { rv.adapter!!.itemCount == 10 }
    assertTrue(loadMore(srl))
    assertEquals(12, rv.adapter!!.itemCount)
    assertTrue(loadMore(srl))
    assertFalse(loadMore(srl))
}

/** The Int extra [key] of the activity that [from] started last. */
fun startedWith(from: Activity, key: String): Int = shadowOf(from).nextStartedActivity.getIntExtra(key, -1)

/** Runs the main looper for [ms] of clock time (animations, smooth scrolls). */
fun settle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Taps the row at [position], or the view [id] inside it. */
fun AppTestBase.tap(rv: RecyclerView, position: Int, id: Int? = null) {
    // Scrolling makes the row get bound, but its holder exists only after a layout pass on the
    // looper, hence the wait.
    rv.scrollToPosition(position)
    waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
    val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == null) row else row.findViewById<View>(id)).performClick()
}
