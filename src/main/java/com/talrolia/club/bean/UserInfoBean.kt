package com.talrolia.club.bean

/**
 * A user as the server sends it. followTarget tells whether the caller follows this user; token
 * is only filled by login.
 */
data class UserInfoBean(
    val userId: Int,
    val userNackname: String,
    val userProfilePhoto: String,
    val gender: Int,
    val intro: String,
    val userEmail: String,
    val userCreatedTime: String,
    val species: Int,
    val fans: Int,
    val follow: Int,
    val birthDate: String,
    val roleId: Int,
    val roleName: String,
    val roleColor: String,
    val level: Int,
    val gptKey: String,
    val tokenAmount: Int,
    val allowPrivateChat: Int,
    val VIPExpiryDate: String,
    val followTarget: Boolean,
    val modelName: String,
    val token: String
)
