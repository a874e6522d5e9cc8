/*
 * Holds one chat message between two user ids, with nullable, mutable gift, voice and base64
 * fields.
 */
package com.talrolia.club.bean

data class ChatRecordBean(
    val chatId: Int,
    val chatTime: String,
    val content: String,
    val fromId: Int,
    val read: Boolean,
    val toId: Int,
    val type: Int,
    var giftId: Int?,
    var giftIcon: String?,
    var voiceUrl: String?,
    var base64String: String?
)
