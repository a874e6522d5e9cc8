package com.talrolia.club.bean

/**
 * Article list pages come without the Result envelope, so the list is read as data.data.
 */
data class ArticleBean(
    val code: Int?,
    val msg: String,
    val `data`: Limit<List<ArticleDetails>>
)
