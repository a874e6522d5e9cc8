/*
 * Room access to the views_history table: list the reading history newest first, add one entry, or
 * delete one.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ViewsHistoryDao {
    @Query("SELECT * FROM views_history ORDER BY id DESC")
    fun getAll(): List<ViewsHistory>

    @Delete
    fun delete(history: ViewsHistory)

    @Insert
    fun insert(history: ViewsHistory)
}
