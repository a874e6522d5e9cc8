package com.talrolia.club.home

/**
 * One conversation of the message list: the peer, the last record and the unread count.
 */
data class MessageItemData(
    val userId: Int,
    val userProfilePhoto: String,
    val userNickname: String,
    val content: String,
    val chatTime: Long,
    val unread: Int
)
