package com.talrolia.club.bean

/**
 * recordId -1 is a new incoming message (stored as newRecordId); otherwise it is a status update
 * of the local record recordId.
 */
data class ChatMessageBean(
    val recordId: Int = -1,
    val status: Int = 0,
    val fromId: Int = 0,
    val toId: Int = 0,
    val newRecordId: Int = 0,
    val text: String = "",
    val type: Int = 1,
    val giftId: Int? = null,
    val giftIcon: String? = null,
    val voiceUrl: String? = null,
    val base64String: String? = null
)
