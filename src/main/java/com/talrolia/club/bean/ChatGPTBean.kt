package com.talrolia.club.bean

/**
 * An AI role. userId is the role's chat account, createUserId its author.
 */
data class ChatGPTBean(
    val id: Int,
    val name: String,
    val intro: String,
    val icon: String,
    val userId: Int,
    val userNackname: String?,
    val createUserId: Int,
    val heat: Int,
    val voice: Boolean,
    val status: Int,
    val maxToken: Int,
    val system: String,
    val model: String,
    val sortId: Int,
    val auto: Boolean,
    val prologue: String?
)
