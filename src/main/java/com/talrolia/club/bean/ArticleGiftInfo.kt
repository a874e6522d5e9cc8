/*
 * Records one gift on an article: the user, the gift and rewardTime as a string.
 */
package com.talrolia.club.bean

data class ArticleGiftInfo(
    val userId: Int,
    val userProfilePhoto: String,
    val userNackname: String,
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val articleId: Int,
    val articleTitle: String,
    val rewardTime: String
)
