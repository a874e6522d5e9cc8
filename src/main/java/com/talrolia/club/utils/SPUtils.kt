/*
 * Wraps one SharedPreferences file behind a single shared instance. init stores the handle and
 * every other call uses it, so any getter or setter called before init throws, because sp is
 * lateinit. Writes use apply, so they return at once and reach disk later. The companion constants
 * are the key names the app stores under.
 */
package com.talrolia.club.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences file "talrolia"; each key is stored under its own name. init must run first.
 */
class SPUtils private constructor() {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("talrolia", Context.MODE_PRIVATE)
    }

    /**
     * A missing key gives an empty string, never null.
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    companion object {
        const val USER_TOKEN = "USER_TOKEN"
        const val USER_ID = "USER_ID"
        const val USER_NAME = "USER_NAME"
        const val PASSWORD = "PASSWORD"
        const val SOUND = "SOUND"
        const val SEARCH_HISTORY = "SEARCH_HISTORY"
        const val LOGIN_AGREEMENT = "LOGIN_AGREEMENT"
        const val SESS = "SESS"

        private val instance = SPUtils()
        fun getInstance() = instance
    }
}
