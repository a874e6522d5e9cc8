package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A local copy of an AI role. userId is the role's chat account; contextNumber (how many recent
 * messages go with a question) and voice are local settings.
 */
@Entity(tableName = "chat_gpt")
data class ChatGPT(
    @PrimaryKey val id: Int,
    val name: String,
    val intro: String,
    val maxToken: Int,
    val system: String,
    val icon: String,
    val userId: Int,
    val model: String,
    val createUserId: Int,
    val sortId: Int,
    val status: Int,
    val auto: Boolean,
    val voice: Boolean = false,
    val prologue: String? = null,
    var contextNumber: Int = 10
)
