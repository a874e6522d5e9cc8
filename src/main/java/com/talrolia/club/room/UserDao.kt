package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {
    /**
     * Declared non-null for the callers that pass it on, but returns null when no row matches.
     */
    @Query("SELECT * FROM user WHERE userId = :userId")
    fun queryByUserId(userId: Int): User

    @Query("SELECT COUNT(userId) FROM user WHERE userId = :userId")
    fun query(userId: Int): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Update
    fun update(user: User)
}
