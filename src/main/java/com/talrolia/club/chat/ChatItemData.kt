package com.talrolia.club.chat

import com.talrolia.club.room.User

/**
 * base64String holds an image, but only the newest one in the history is sent as inline data.
 */
data class ChatItemData(
    val recordId: Int, // ID
    val fromId: Int, // 发送者ID
    val toId: Int,// 接收者 ID
    val content: String,// 内容
    val chatTime: Long,// 时间
    val type: Int, // 是 文字 还是 图片 -1 是 时间
    var status: Int,// 0 是 正常  1是 再次发送 2是 发送中
    val user: User, // 用户
    var giftId: Int?, // 礼物 ID
    var giftIcon: String?,
    var voiceUrl: String?,
    var voicePath: String?,
    var playStatus: Boolean = false,
    val base64String: String? = null,
)
