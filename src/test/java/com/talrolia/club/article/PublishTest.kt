/*
 * Tests the new-article editor reached from the forum tab: a full publish with images that then
 * appears in its sort's list, and the checks the editor makes before sending. openEditor keeps the
 * home activity in home, so the first test can go back to the forum tabs after the editor
 * finishes. Images are supplied through pickImage with content Uris served by the shadow resolver,
 * and the server's article store confirms what was sent.
 */
package com.talrolia.club.article

import android.content.Intent
import android.net.Uri
import android.view.View
import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.databinding.ItemArticleBinding
import com.talrolia.club.home.HomeActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast

class PublishTest : AppTestBase() {
    /**
     * Set by openEditor; the first test reads the forum tabs from it after publishing.
     */
    private lateinit var home: HomeActivity

    private fun openEditor(): AddArticleActivity {
        home = launch(HomeActivity::class.java).get()
        home.binding.sqRb.performClick()
        waitUntil("forum") { findFragment<ArticleHomeFragment>(home) != null }
        findFragment<ArticleHomeFragment>(home)!!.binding.publishView.performClick()
        // Returns once the three parent sorts are shown.
        return next(home, AddArticleActivity::class.java).also { waitUntil("sorts") { it.binding.sortFl.childCount == 3 } }
    }

    @Test
    fun publishedArticleAppearsInItsSortWithItsImages() {
        signedInUser("carol")
        val add = openEditor()
        add.binding.titleEt.setText("我的第一篇帖子")
        add.binding.contentEt.setText("正文内容")
        add.binding.sortFl.find("生活")!!.performClick()
        // 生活 has two child sorts.
        waitUntil("child sorts") { add.binding.childSortFl.childCount == 2 }
        add.binding.childSortFl.find("美食")!!.performClick()
        pickImage(add, add.binding.imageRv, pictureUri("a"))
        pickImage(add, add.binding.imageRv, pictureUri("b"))
        // A file that does not decode as a picture is left out of the upload.
        val broken = Uri.parse("content://com.talrolia.club.test/files/broken")
        shadowOf(app.contentResolver).registerInputStreamSupplier(broken) { "不是图片".toByteArray().inputStream() }
        pickImage(add, add.binding.imageRv, broken)
        // Three pictures are picked, the broken one included, out of at most 9: 3 + 6 = 9.
        assertEquals("已选3张，还剩6张可选", add.binding.totalView.text.toString())
        // Robolectric's decoder makes a picture of any bytes unless told not to; the upload reads them here.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        add.binding.publishView.performClick()
        // Restored right after the click, so decoding later in this run accepts any bytes again.
        ShadowBitmapFactory.setAllowInvalidImageData(true)
        waitUntil("published") { add.isFinishing }
        assertEquals("发布成功", lastToast())
        // Two images reach the server, because the undecodable one was dropped.
        assertEquals(2, onServer { articles.values.single().images.size })

        findFragment<ArticleHomeFragment>(home)!!.binding.tab.getTabAt(3)!!.select()
        // Tab 3 is sort 2, 生活.
        waitUntil("生活 list") { findFragment<ArticleListFragment>(home)?.let { it.sortId == "2" && it.binding.rv.count() == 1 } == true }
        val row = ItemArticleBinding.bind(findFragment<ArticleListFragment>(home)!!.binding.rv.getChildAt(0))
        assertEquals("我的第一篇帖子", row.titleView.text.toString())
        // With two images, the third image view stays hidden.
        assertEquals(listOf(true, true, false), listOf(row.imageView1, row.imageView2, row.imageView3).map { it.isShown })
    }

    @Test
    fun editorRefusesMissingFieldsAndStopsAtNineImages() {
        signedInUser("dan")
        val add = openEditor()
        val b = add.binding
        // Resets the toasts first, so that each check sees only the toast from this tap.
        fun refused(toast: String) { ShadowToast.reset(); b.publishView.performClick(); assertEquals(toast, lastToast()) }
        refused("标题不能少于5个字")
        b.titleEt.setText("  四个字的  ")
        // Once trimmed, the title has only four characters.
        refused("标题不能少于5个字")
        b.titleEt.setText("五个字标题")
        b.contentEt.setText("  好 ")
        // A one-character content is refused after trimming, while 内容 passes.
        refused("请输入内容")
        b.contentEt.setText("内容")
        refused("请选择分类")
        b.sortFl.find("游戏")!!.performClick()
        // 游戏 has three child sorts.
        waitUntil("child sorts") { b.childSortFl.childCount == 3 }
        refused("请选择子分类")
        // A child picked under 游戏 does not count once another parent is picked.
        b.childSortFl.getChildAt(0).performClick()
        b.sortFl.find("生活")!!.performClick()
        waitUntil("child sorts") { b.childSortFl.childCount == 2 }
        refused("请选择子分类")
        // None of the refused taps created an article.
        assertTrue(onServer { articles.isEmpty() })

        // Nine separate pictures, each registered under its own name.
        repeat(9) { pickImage(add, b.imageRv, pictureUri("p$it")) }
        assertEquals("已选9张，还剩0张可选", b.totalView.text.toString())
        b.imageRv.relayout()
        // Nine pictures plus the add cell.
        assertEquals(10, b.imageRv.childCount)
        b.imageRv.rows().last().findViewById<View>(R.id.image_view).performClick()
        // With nine picked, tapping the last cell starts no picker.
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(add).nextStartedActivityForResult?.intent?.action)
    }
}
