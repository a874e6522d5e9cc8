package com.talrolia.club.bean

/**
 * icon and detail are absolute URLs.
 */
data class GameBean(
    val icon: String,
    val name: String,
    val tag: String,
    val detail: String
)
