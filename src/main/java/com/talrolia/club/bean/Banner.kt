package com.talrolia.club.bean

/**
 * type 0 opens the article articleId, type 1 opens url in a web page.
 */
data class Banner(
    val image: String,
    val title: String,
    val type: Int,
    val articleId: Int,
    val url: String
)
