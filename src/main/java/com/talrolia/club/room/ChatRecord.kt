package com.talrolia.club.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat message. status 0 sent, 1 received, 2 sending or refused; read is 0 until seen.
 * recordId 0 lets SQLite pick the id on insert.
 */
@Entity(tableName = "chat_record")
data class ChatRecord(
    @PrimaryKey(autoGenerate = true) val recordId: Int = 0,
    @ColumnInfo(name = "from_id") val fromId: Int,
    @ColumnInfo(name = "to_id") val toId: Int,
    val content: String,
    @ColumnInfo(name = "chat_time") val chatTime: Long,
    val type: Int,
    val status: Int,
    @ColumnInfo(name = "read") @get:JvmName("getRead") val isRead: Int,
    val giftId: Int?,
    val giftIcon: String?,
    val voiceUrl: String?,
    val voicePath: String? = null,
    @ColumnInfo(defaultValue = "NULL") val base64ImageStr: String?
)
