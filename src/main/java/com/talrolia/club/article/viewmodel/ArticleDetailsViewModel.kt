/*
 * Drives the article detail screen: each method enqueues one request on a shared service and
 * publishes the result to a LiveData the activity observes. Every action's outcome text goes to
 * mesLiveData, while details, the current comment page and gift records each get their own
 * LiveData. Successful comments, replies and rewards refetch the comments or gifts. Viewing
 * history goes to Room on an IO coroutine.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.ReplyCommentBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ViewsHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleDetailsViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)
    val details = MutableLiveData<ArticleDetails>()

    /**
     * Every message is toasted; the activity also acts on the exact success texts posted here.
     */
    val mesLiveData = MutableLiveData<String>()
    val comments = MutableLiveData<List<CommentBean>>()
    val giftInfoListLive = MutableLiveData<List<ArticleGiftInfo>>()

    /**
     * The comment page shown; the activity moves it with its paging buttons.
     */
    var pageNum = 1
    val pageSize = 10
    /**
     * Page count reported by the last successful comment load; it stays 0 until one succeeds.
     */
    var commentPageTotal = 0

    fun getData(articleId: Int) {
        service.getArticle(articleId).enqueueBody {
            // A null body and a non-200 code both go to mesLiveData; only success updates details.
            if (it?.code == 200) details.value = it.data else mesLiveData.value = it?.msg ?: "网络错误"
        }
    }

    fun getComment(articleId: Int) {
        // Sends the current pageNum, so changing pageNum before calling loads another page; a
        // failure leaves comments and commentPageTotal untouched.
        val map = mapOf("articleId" to articleId, "pageNum" to pageNum, "pageSize" to pageSize)
        service.getArticleComment(map).enqueueBody {
            if (it?.code == 200) {
                commentPageTotal = it.data.pages
                comments.value = it.data.data
            }
        }
    }

    fun getArticleGift(articleId: Int) {
        service.getArticleGift(articleId).enqueueBody { if (it?.code == 200) giftInfoListLive.value = it.data }
    }

    fun addStar(articleId: Int) = service.addArticleStar(articleId).enqueueBody { post(it, "点赞成功") }

    fun cancelArticleStar(articleId: Int) = service.cancelArticleStar(articleId).enqueueBody { post(it, "取消点赞") }

    fun addCollect(articleId: Int) = service.addCollect(mapOf("articleId" to articleId)).enqueueBody { post(it, "收藏成功") }

    fun cancelCollect(articleId: Int) = service.deleteCollect(articleId).enqueueBody { post(it, "取消收藏") }

    fun deleteArticle(articleId: Int) = service.deleteArticle(articleId).enqueueBody {
        // Unlike post, a failure here always shows the fixed failure text instead of the server's
        // message.
        mesLiveData.value = if (it?.code == 200) "删除成功" else "删除失败"
    }

    fun hideArticle(articleId: Int) = service.hideArticle(articleId).enqueueBody { post(it, "隐藏成功") }

    fun deleteComment(commentId: Int) = service.deleteArticleComment(commentId).enqueueBody { post(it, "删除评论成功") }

    fun addComment(comment: CommentBean) {
        // Ids are sent as strings here, unlike the Int values in the comment page query.
        val map = mapOf("articleId" to "${comment.articleId}", "commentContent" to comment.commentContent)
        // On success the comment page at the current pageNum is fetched again.
        service.addArticleComment(map).enqueueBody { if (post(it, "评论成功")) getComment(comment.articleId) }
    }

    fun addReply(reply: ReplyCommentBean) {
        val map = mapOf(
            "articleId" to "${reply.articleId}", "commentContent" to reply.commentContent,
            "parentCommentId" to "${reply.parentCommentId}", "replyUserId" to "${reply.replyUserId}"
        )
        service.addArticleCommentV2(map).enqueueBody { if (post(it, "评论成功")) getComment(reply.articleId) }
    }

    fun reward(articleId: Int, gift: Gift) {
        val map = mapOf("articleId" to articleId, "giftId" to gift.giftId)
        // A successful reward refetches the gift list so the new gift appears.
        service.rewardArticle(map).enqueueBody { if (post(it, "打赏成功")) getArticleGift(articleId) }
    }

    fun saveViewsHistory(articleId: Int, title: String, sortName: String) {
        // Room does not allow this write on the main thread, so the insert runs on IO; the
        // timestamp is taken when the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabaseUtils.appDatabase.viewsHistoryDao()
                .insert(ViewsHistory(articleId, title, sortName, System.currentTimeMillis()))
        }
    }

    /**
     * Posts success on code 200, else the server's message; returns whether it succeeded.
     */
    private fun post(body: Result<String>?, success: String): Boolean {
        // Example: code 500 with a msg posts that msg; a null body posts the fallback text, and
        // both return false.
        mesLiveData.value = if (body?.code == 200) success else body?.msg ?: "网络错误"
        return body?.code == 200
    }
}
