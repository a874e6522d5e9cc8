/*
 * A user's profile fields paired with a starred article's id and title.
 */
package com.talrolia.club.bean

data class ArticleStarInfo(
    val userId: Int,
    val userProfilePhoto: String,
    val userNackName: String,
    val articleId: Int,
    val articleTitle: String
)
