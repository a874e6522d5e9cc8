package com.talrolia.club.bean

/**
 * One page of a paged list; pages is the page count.
 */
data class Limit<T>(
    val `data`: T,
    val pages: Int
)
