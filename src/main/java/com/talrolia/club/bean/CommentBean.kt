package com.talrolia.club.bean

/**
 * parentComments holds a whole CommentBean, so a chain of replies can nest to any depth.
 */
data class CommentBean(
    val articleId: Int,
    val commentContent: String,
    val commentDate: String,
    val commentId: Int,
    val parentCommentId: Int,
    val userId: Int,
    val userNackName: String,
    val userProfilePhoto: String,
    val articleTitle: String,
    val read: Int,

    val gender: Int,
    val roleName: String,
    val roleColor: String,

    val parentComments:CommentBean?,
    val moderatorsInfo:ModeratorsInfoBean?
)
