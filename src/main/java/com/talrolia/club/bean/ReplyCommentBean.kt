package com.talrolia.club.bean

/**
 * A reply to comment parentCommentId written by replyUserId; commentId is 0 until stored.
 */
data class ReplyCommentBean(
    val replyUserId: Int,
    val commentContent: String,
    val parentCommentId: Int,
    val articleId: Int,
    val commentId: Int
)
