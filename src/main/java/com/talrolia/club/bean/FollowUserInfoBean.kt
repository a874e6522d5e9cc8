package com.talrolia.club.bean

/**
 * userId follows focusUserId; the profile fields are the other user's.
 */
data class FollowUserInfoBean(
    val userId: Int,
    val focusUserId: Int,
    val userNackname: String,
    val userProfilePhoto: String,
    val intro: String
)
