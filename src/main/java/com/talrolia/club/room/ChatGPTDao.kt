/*
 * Room DAO contract for the chat_gpt table. It offers two single-row lookups, an insert that
 * overwrites by id and an update that changes only an existing row.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGPTDao {
    @Query("SELECT * FROM chat_gpt WHERE userId = :userId")
    fun queryChatGPBYUserId(userId: Int): ChatGPT?

    @Query("SELECT * FROM chat_gpt WHERE id = :id")
    fun queryChatGPBYId(id: Int): ChatGPT?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatGPT(chatGPT: ChatGPT)

    @Update
    fun updateChatGPT(chatGPT: ChatGPT)
}
