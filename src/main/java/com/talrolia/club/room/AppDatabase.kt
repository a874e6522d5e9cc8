/*
 * Declares the Room schema: four entity tables at version 11, the DAOs that reach them, and the
 * one automatic migration that lifts a version 10 file.
 */
package com.talrolia.club.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

/**
 * Room loads AppDatabase_Impl by name. Version 11 added chat_record.base64ImageStr.
 */
@Database(
    entities = [User::class, ChatRecord::class, ChatGPT::class, ViewsHistory::class],
    version = 11,
    autoMigrations = [AutoMigration(from = 10, to = 11, spec = AppDatabase.AutoMigration10to11::class)]
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatRecordDao(): ChatRecordDao
    abstract fun chatGPTDao(): ChatGPTDao
    abstract fun viewsHistoryDao(): ViewsHistoryDao

    /**
     * The spec is empty, so it adds no rename or delete rules and no callback to the migration.
     */
    class AutoMigration10to11 : AutoMigrationSpec
}
