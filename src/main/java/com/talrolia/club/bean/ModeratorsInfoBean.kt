/*
 * Nullable in ArticleDetails; holds a user's id, photo, name and color as strings.
 */
package com.talrolia.club.bean

data class ModeratorsInfoBean(
    val userId: Int,
    val userProfilePhoto: String,
    val moderatorsName: String,
    val moderatorsColor: String
)
