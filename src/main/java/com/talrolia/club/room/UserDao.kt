/*
 * Room access to the user table, plus a peer query over chat_record that lists everyone the given
 * user has exchanged messages with.
 */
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

    /**
     * Counts the rows with this id; ChatBinder takes 0 to mean the sender is not yet stored
     * locally.
     */
    @Query("SELECT COUNT(userId) FROM user WHERE userId = :userId")
    fun query(userId: Int): Int

    /**
     * Ids of the users I have chat records with (the peers of the message list).
     */
    @Query("SELECT to_id FROM chat_record WHERE from_id = :userId UNION SELECT from_id FROM chat_record WHERE to_id = :userId")
    fun queryChatPeers(userId: Int): List<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Update
    fun update(user: User)
}
