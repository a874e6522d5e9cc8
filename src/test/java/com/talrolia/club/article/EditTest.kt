package com.talrolia.club.article

import android.view.View
import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Png
import com.talrolia.club.utils.RoomUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Covers what the author and a privileged user can do from the menu on an article's details
 * screen. The author edits the title, child sort and images through UpdateArticleActivity, the
 * saved result is checked on the server, and then the author deletes the article. Another user
 * gets no menu at all until the account's roleId is changed; after that the article can be hidden,
 * and it drops out of the forum list.
 */
class EditTest : AppTestBase() {
    /**
     * Both helpers take the latest dialog, so each must run right after the click that opens it.
     */
    private fun menu() = ShadowDialog.getLatestDialog() as PublicDialog
    private fun confirm() = (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmView.performClick()

    @Test
    fun authorEditsTextSortAndImagesThenDeletes() {
        val me = signedInUser("gus")
        val id = seedArticles(1, "旧的标题", userId = me).single()
        // Keeps the two saved paths, to check later which image survives the edit.
        val old = onServer { listOf(saveFile("article", Png.of("a")), saveFile("article", Png.of("b"))).also { articles[id]!!.images = it } }
        val d = openFromForum("旧的标题1")
        d.binding.userRl.performClick()
        menu().binding.editView.performClick()
        val u = next(d, UpdateArticleActivity::class.java)
        assertEquals("旧的标题1", u.binding.titleEt.text.toString())
        waitUntil("child sorts") { u.binding.fl.childCount == 3 }
        u.binding.titleEt.setText("新标题")
        u.binding.updateView.performClick()
        // The three-character title is below the 5 required, so it is refused before any request
        // is made.
        assertEquals("标题不能少于5个字", lastToast())
        u.binding.titleEt.setText("新的标题文字")
        u.binding.fl.find("角色分享")!!.performClick()
        u.binding.imageRv.relayout()
        // Removes the first old image, which moves the second one to the front.
        u.binding.imageRv.getChildAt(0).findViewById<View>(R.id.delete_view).performClick()
        pickImage(u, u.binding.imageRv, pictureUri("c"))
        u.binding.updateView.performClick()
        waitUntil("saved") { u.isFinishing }
        assertEquals("修改成功", lastToast())
        val a = onServer { articles[id]!! }
        // 12 is the child id of 角色分享. old[1] comes first because old[0] was deleted.
        assertEquals(listOf<Any>("新的标题文字", 12, old[1]), listOf(a.title, a.childId, a.images[0]))
        // The newly picked picture is uploaded and stored under an /upload/ path.
        assertTrue(a.images.size == 2 && a.images[1].startsWith("/upload/"))

        // Tapping the content opens the author's menu as well.
        d.binding.contentView.performClick()
        menu().binding.deleteView.performClick()
        confirm()
        waitUntil("deleted") { d.isFinishing }
        assertEquals("删除成功", lastToast())
        assertTrue(onServer { articles.isEmpty() })
    }

    @Test
    fun adminHidesAnArticleThatOthersCannotTouch() {
        val me = signedInUser("root")
        val id = seedArticles(1, "违规的帖").single()
        val d = openDetails(id)
        waitUntil("details") { d.binding.titleView.text.isNotEmpty() }
        d.binding.userRl.performClick()
        d.binding.contentView.performClick()
        // Neither tap opens a dialog for a user who did not write the article.
        assertNull("no menu for others", ShadowDialog.getLatestDialog())

        // After roleId becomes 1 on the server, the user is copied into Room again and reloaded,
        // so the session holds the new role as well.
        onServer { users[me]!!.roleId = 1 }
        RoomUtils.synchronizeInsertUser(me)
        MyApplication.user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(me)
        val a = openFromForum("违规的帖1")
        a.binding.userRl.performClick()
        menu().binding.hideView.performClick()
        confirm()
        waitUntil("hidden") { lastToast() == "隐藏成功" }
        assertTrue(onServer { articles[id]!!.hidden })
        val home = launch(HomeActivity::class.java).get()
        home.binding.sqRb.performClick()
        // Once its only article is hidden, the forum list shows its empty view.
        waitUntil("list without it") { findFragment<ArticleListFragment>(home)?.binding?.emptyView?.isShown == true }
    }
}
