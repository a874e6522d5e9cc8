/*
 * Exercises an article's comment list through the details screen: paging, posting, replying,
 * deleting, and the role labels on rows, with comments seeded on the server. Two extensions drive
 * the UI. sendComment fills and sends the open CommentDialog and reports what is left in its
 * input. commentMenu lays the list out and opens the PublicDialog of the comment with the given
 * text. Each test waits for the list to change and then checks the server's comment store.
 */
package com.talrolia.club.article

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.databinding.ItemArticleReplyCommentBinding
import com.talrolia.club.dialog.CommentDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.stub.Comment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Types [text] into the open comment dialog and sends it; the dialog's input afterwards. */
fun AppTestBase.sendComment(d: ArticleDetailsActivity, text: String): String {
    // Idles first, so that a dialog just opened by a click is attached before it is looked up; the
    // most recently added CommentDialog is the one used.
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = d.supportFragmentManager.fragments.filterIsInstance<CommentDialog>().last().binding
    dialog.contentView.setText(text)
    dialog.sendView.performClick()
    // An empty result means the text was sent and the input was cleared; text left in place means
    // it was not sent.
    return dialog.contentView.text.toString()
}

/** Opens the menu of the comment showing [text]. */
fun ArticleDetailsActivity.commentMenu(text: String): PublicDialog {
    // Lays the list out first, so every row is bound before the match.
    binding.commentRv.relayout()
    binding.commentRv.rows().first { it.find(text) != null }.findViewById<View>(R.id.cl).performClick()
    return ShadowDialog.getLatestDialog() as PublicDialog
}

class CommentsTest : AppTestBase() {
    /**
     * Contents are numbered from 1, so n = 12 gives 评论1 to 评论12. Each comment passes 0 as the last
     * field, unlike the reply ids passed in the second test below.
     */
    private fun addComments(articleId: Int, n: Int, userId: Int = 2) =
        onServer { repeat(n) { comments += Comment(id("comment"), articleId, userId, "评论${it + 1}", 0) } }

    @Test
    fun commentsPageAndCommentReplyAndDeleteShowInTheList() {
        signedInUser("erin")
        val article = seedArticles(1, "热帖").single()
        addComments(article, 12)
        val d = openFromForum("热帖1")
        val rv = d.binding.commentRv
        // Twelve comments at ten per page: page 1 shows 10 and the pager reads 1/2, and page 2
        // shows the remaining 2.
        waitUntil("page 1") { rv.count() == 10 && d.binding.pagingView.text.toString() == "1/2" }
        d.binding.nextView.performClick()
        waitUntil("page 2") { rv.count() == 2 && d.binding.pagingView.text.toString() == "2/2" }

        d.binding.commentView.performClick()
        assertEquals("", sendComment(d, "我的评论"))
        waitUntil("my comment") { rv.find("我的评论") != null }
        d.commentMenu("评论11").binding.replyView.performClick()
        sendComment(d, "回复你")
        waitUntil("reply") { rv.find("回复你") != null }
        val reply = ItemArticleReplyCommentBinding.bind(rv.rows().first { it.find("回复你") != null })
        // The reply row names the author of the comment being replied to (user 2, the default in
        // addComments) and quotes that comment.
        assertEquals(listOf("小AI版主", "评论11"), listOf(reply.replyNameView, reply.replyContentView).map { it.text.toString() })

        d.commentMenu("我的评论").binding.deleteView.performClick()
        waitUntil("deleted") { rv.find("我的评论") == null }
        assertEquals("删除评论成功", lastToast())
        // Server order after the deletion: the ten comments of page 1, then 11 and 12, then the
        // reply. The deleted comment is no longer there.
        assertEquals(listOf("评论11", "评论12", "回复你"), onServer { comments.drop(10).map { it.content } })
    }

    @Test
    fun aShorterCommentPageShowsNoLabelsOfTheRowsBefore() {
        val me = signedInUser("gina")
        val article = seedArticles(1, "热帖").single()
        // Page 1: the sort's moderator, labelled 版主, comments and replies; page 2: gina's comment and reply.
        onServer {
            users[2]!!.apply { roleName = "版主"; roleColor = "#FF9800" }
            // Each odd-numbered comment replies to the one added just before it, so page 1 mixes
            // comments and replies, all by user 2.
            repeat(10) { comments += Comment(id("comment"), article, 2, "版主说$it", if (it % 2 == 1) comments.last().id else 0) }
            comments += Comment(id("comment"), article, me, "我说", 0)
            comments += Comment(id("comment"), article, me, "我回", comments.last().id)
        }
        val d = openDetails(article)
        val rv = d.binding.commentRv
        waitUntil("page 1") { rv.count() == 10 }
        rv.relayout()
        // Every row on page 1 shows both role views.
        assertTrue(rv.rows().all { it.findViewById<View>(R.id.role_name_view).isShown && it.findViewById<View>(R.id.moderators_view).isShown })
        d.binding.nextView.performClick()
        waitUntil("page 2") { rv.count() == 2 }
        rv.relayout()
        assertEquals(listOf("gina", "我说", "gina", "我回"), rv.rows().flatMap { r -> listOf(R.id.name_view, R.id.content_view).map { (r.findViewById<View>(it) as TextView).text.toString() } })
        // The list now holds rows from a user without a role, and none of them may keep the role
        // views shown on page 1.
        assertTrue(rv.rows().none { it.findViewById<View>(R.id.role_name_view).isShown || it.findViewById<View>(R.id.moderators_view).isShown })
    }

    @Test
    fun blankCommentsAreNotSentAndOnlyTheOwnerOrAuthorMayDelete() {
        val me = signedInUser("finn")
        val mine = seedArticles(1, "我的帖", userId = me).single()
        val other = seedArticles(1, "别人的帖").single()
        addComments(mine, 1)
        addComments(other, 1)
        val d = openDetails(other)
        waitUntil("comments") { d.binding.commentRv.count() == 1 }
        d.binding.commentView.performClick()
        // A blank text stays in the input, which means nothing was sent.
        assertEquals("kept, not sent", "   ", sendComment(d, "   "))
        // The logged-in user neither wrote the comment nor owns the article, so deleting is not
        // offered.
        assertFalse(d.commentMenu("评论1").binding.deleteView.isShown)

        val own = openDetails(mine)
        waitUntil("comments") { own.binding.commentRv.count() == 1 }
        // On their own article, the author may delete a comment written by user 2.
        own.commentMenu("评论1").binding.deleteView.performClick()
        waitUntil("deleted") { own.binding.commentRv.count() == 0 }
        assertTrue(onServer { comments.none { it.articleId == mine } })
    }
}
