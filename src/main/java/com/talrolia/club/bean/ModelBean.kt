package com.talrolia.club.bean

/**
 * name is the model's id string, alias the text shown.
 */
data class ModelBean(
    val id: Int,
    val name: String,
    val alias: String
)
