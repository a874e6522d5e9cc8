/*
 * Room queries over the chat_record table, through which ChatBinder stores sent and received
 * messages and the chat screens page, count and clear a conversation. A conversation between two
 * users is always matched in both directions, so swapping fromId and toId selects the same rows.
 */
package com.talrolia.club.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ChatRecordDao {
    @Insert
    fun insertAll(vararg chatRecords: ChatRecord)

    @Query("UPDATE chat_record SET status = :status WHERE recordId = :recordId")
    fun updateChatStatus(recordId: Int, status: Int)

    @Query("UPDATE chat_record SET voicePath = :voicePath WHERE recordId = :recordId")
    fun updateVoicePath(recordId: Int, voicePath: String?)

    @Query("UPDATE chat_record SET read = 1 WHERE ((from_id = :toId AND to_id = :fromId) OR (from_id = :fromId AND to_id = :toId)) AND read = 0")
    fun updateRead(fromId: Int, toId: Int)

    @Query("DELETE FROM chat_record WHERE  recordId= :selfId ")
    fun deleteById(selfId: Int): Int

    @Query("DELETE FROM  chat_record WHERE (from_id = :toId AND to_id = :fromId) OR (from_id = :fromId AND to_id = :toId) ")
    fun deleteRead(fromId: Int, toId: Int): Int

    /**
     * Returns a single row; ChatBinder uses this to find the row it has just inserted, which needs
     * chat_time to be unique.
     */
    @Query("SELECT * FROM chat_record WHERE chat_time = :time")
    fun findByTime(time: Long): ChatRecord?

    @Query("SELECT * FROM chat_record WHERE recordId = :recordId")
    fun findByRecordId(recordId: Int): ChatRecord?

    @Query("SELECT COUNT(recordId) FROM chat_record WHERE ((from_id = :toId AND to_id = :fromId) OR (from_id = :fromId AND to_id = :toId)) AND read = 0")
    fun queryUnread(fromId: Int, toId: Int): Int

    /**
     * SQLite reads LIMIT a, b as offset a and count b, so offset 20 with limit 20 gives the 21st
     * to 40th newest messages.
     */
    @Query("SELECT * FROM chat_record WHERE (from_id = :toId AND to_id = :fromId) OR (from_id = :fromId AND to_id = :toId)  ORDER BY chat_time  DESC limit :offset, :limit")
    fun queryByUserId(fromId: Int, toId: Int, offset: Int, limit: Int): MutableList<ChatRecord>
}
