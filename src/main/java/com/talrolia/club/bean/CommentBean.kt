/*
 * Holds one article comment with its author, role display data, and an optional nested parent
 * comment and moderator info.
 */
package com.talrolia.club.bean

/**
 * The secondary constructor leaves commentDate, articleTitle, roleName and roleColor empty, sets
 * read to 0 and sets both nested beans to null.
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
) {
    // A new comment as the details screen builds it; roleId has no field here.
    constructor(articleId: Int, commentContent: String, commentId: Int, parentCommentId: Int, userId: Int, userProfilePhoto: String, userNackName: String, gender: Int, roleId: Int) :
            this(articleId, commentContent, "", commentId, parentCommentId, userId, userNackName, userProfilePhoto, "", 0, gender, "", "", null, null)
}
