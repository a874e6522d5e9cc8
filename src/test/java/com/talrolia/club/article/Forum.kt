/*
 * Helpers shared by the article tests: seeding articles on the server, opening screens, picking
 * images and finding views. View lookups only see what is laid out, so the list helpers call
 * relayout first, which makes a RecyclerView bind all its rows at a large fixed size. The fragment
 * lookup returns resumed fragments only, which picks out the page being shown when several of the
 * same type exist.
 */
package com.talrolia.club.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.stub.Article
import com.talrolia.club.stub.Png
import org.robolectric.Shadows.shadowOf


/** Articles as if published earlier (author 3 moderates sort 2); their ids. */
fun AppTestBase.seedArticles(n: Int, title: String, sortId: Int = 1, childId: Int = 11, userId: Int = 3) = onServer {
    (1..n).map { Article(id("article"), userId, "$title$it", "内容$it", sortId, childId, emptyList()).also { a -> articles[a.id] = a }.id }
}


/** Taps an image list's add cell and answers the picker with [uri]. */
fun pickImage(activity: Activity, rv: RecyclerView, uri: Uri) {
    // The add cell is the last row, so the list is laid out before that row is taken.
    rv.relayout()
    rv.rows().last().findViewById<View>(R.id.image_view).performClick()
    val pick = shadowOf(activity).nextStartedActivityForResult
    // Fails unless the tap asked for content with ACTION_GET_CONTENT.
    check(pick.intent.action == Intent.ACTION_GET_CONTENT)
    // Answers the request as if the picker had returned uri.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
}

/** From the app's start: the forum tab, then the article [title] on its first tab. */
fun AppTestBase.openFromForum(title: String): ArticleDetailsActivity {
    val home = launch(HomeActivity::class.java).get()
    home.binding.sqRb.performClick()
    // Waits until the forum tab's list fragment has a row with the title.
    waitUntil("forum list") { findFragment<ArticleListFragment>(home)?.binding?.rv?.find(title) != null }
    findFragment<ArticleListFragment>(home)!!.binding.rv.rows().first { it.find(title) != null }.findViewById<View>(R.id.cl).performClick()
    // Returns only once the details screen shows the title, which means its data has loaded.
    return next(home, ArticleDetailsActivity::class.java).also { d ->
        waitUntil("details") { d.binding.titleView.text.toString() == title }
    }
}

/**
 * Searches nested child fragments as well. A fragment of the type that is not resumed is passed
 * over, and its own children are searched instead.
 */
inline fun <reified T : Fragment> findFragment(activity: FragmentActivity): T? =
    findIn(activity.supportFragmentManager.fragments, T::class.java)

/** The resumed fragment of [type] in [list] or below. */
fun <T : Fragment> findIn(list: List<Fragment>, type: Class<T>): T? = list.firstNotNullOfOrNull { f ->
    f.takeIf { type.isInstance(it) && it.isResumed }?.let(type::cast) ?: findIn(f.childFragmentManager.fragments, type)
}

/**
 * Returns zero while no adapter is set.
 */
fun RecyclerView.count() = adapter?.itemCount ?: 0

/** Lays the view out at [w] x [h] px: a list binds every row, without animations. */
fun View.relayout(w: Int = 2000, h: Int = 5000) {
    (this as? RecyclerView)?.itemAnimator = null
    // With the animator removed above, added and removed rows are final after this single pass.
    measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    layout(0, 0, w, h)
}

/**
 * Direct children only, in child order.
 */
fun ViewGroup.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

/** The TextView showing [text] under this view. */
fun View.find(text: String): View? =
    if (this is TextView && this.text.toString() == text) this
    else (this as? ViewGroup)?.rows()?.firstNotNullOfOrNull { it.find(text) }

/**
 * Compares constant states, which drawables loaded from the same resource share; the !! throws if
 * res is not a drawable.
 */
fun ImageView.shows(res: Int) = drawable?.constantState == context.getDrawable(res)!!.constantState

/**
 * Opens the details screen directly by article id, without going through the forum.
 */
fun AppTestBase.openDetails(id: Int): ArticleDetailsActivity =
    launch(ArticleDetailsActivity::class.java, Intent(app, ArticleDetailsActivity::class.java).putExtra(ArticleDetailsActivity.ID, id)).get()
