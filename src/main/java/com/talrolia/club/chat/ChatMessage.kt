/*
 * One role-tagged chat entry, with optional gift and inline image, serialized to JSON.
 */
package com.talrolia.club.chat

data class ChatMessage(
    val role: String,
    val content: String,
    val type: Int,
    val giftId: Int?,
    val inline_data: InlineData?,
)
