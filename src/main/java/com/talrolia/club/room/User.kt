/*
 * Room entity for the user table, keyed by userId; the var fields are the ones the code allows to
 * change after loading, such as nickname, photo, gender, intro, birth date, gptKey and modelName.
 */
package com.talrolia.club.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class User(
    @PrimaryKey val userId: Int,
    var userNickname: String,
    var userProfilePhoto: String,
    var gender: Int,
    var intro: String,
    val userEmail: String,
    val userCreatedTime: String,
    val species: Int,
    val fans: Int,
    val follow: Int,
    var birthDate: String,
    val roleId: Int,
    val roleName: String,
    val roleColor: String,
    val level: Int,
    var gptKey: String = "",
    val tokenAmount: Int,
    val allowPrivateChat:Int,
    val VIPExpiryDate:String = "2024-03-21 11:00:03",
    var modelName: String? = null
)
