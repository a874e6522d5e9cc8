package com.talrolia.club.bean

/**
 * select is a client-side flag, not sent by the server.
 */
data class ChatGPTSortBean(
    val chatSortId: Int,
    val sortName: String,
    var select: Boolean = false
)
