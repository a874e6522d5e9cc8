package com.talrolia.club.bean

/**
 * images holds comma-separated relative paths; isStar and isCollect refer to the caller.
 */
data class ArticleDetails(
    val articleId: Int,
    val articleTitle: String,
    val articleContent: String,
    val articleDate: String,
    val articleViews: Int,
    val commentTotal: Int,
    val starTotal: Int,
    val lastReply: String,
    val images: String,
    val userId: Int,
    val userNackname: String,
    val userProfilePhoto: String,
    val gender: Int,
    val roleName: String,
    val roleColor: String,
    val sortId: Int,
    val sortChildId: Int,
    val sortName: String,
    val parentSortName: String,
    val isStar: Boolean,
    val isCollect: Boolean,
    val moderatorsInfo: ModeratorsInfoBean?
)
