/*
 * Keeps one process-wide Room database behind a lateinit property that init builds once; all other
 * code reads it through the property or getAppDatabase.
 */
package com.talrolia.club.room

import android.content.Context
import androidx.room.Room

/**
 * Holds the one database. init must run first (MyApplication.onCreate). Main-thread queries are
 * allowed because the chat screen marks messages read on Main.
 */
object AppDatabaseUtils {
    // Read as appDatabase or getAppDatabase(); the JvmName keeps the two apart on the JVM.
    @get:JvmName("appDatabase")
    lateinit var appDatabase: AppDatabase
        private set

    /**
     * Reading appDatabase before this runs throws UninitializedPropertyAccessException. A second
     * call builds a new instance and replaces the first.
     */
    fun init(context: Context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "talrolia.db")
            .allowMainThreadQueries()
            .build()
    }

    fun getAppDatabase(): AppDatabase = appDatabase
}
