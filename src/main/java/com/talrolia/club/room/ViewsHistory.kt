package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article the user opened; time is in ms.
 */
@Entity(tableName = "views_history")
data class ViewsHistory(
    val articleId: Int,
    val title: String,
    val sortName: String,
    val time: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
