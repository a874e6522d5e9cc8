package com.talrolia.club.bean

/**
 * type 1 forces the update, type 2 never shows it.
 */
data class VersionBean(
    val versionCode: Long,
    val versionName: String,
    val content: String,
    val url: String,
    val type: Int
)
