/*
 * Holds a total and a usage amount as floats, plus a status string.
 */
package com.talrolia.club.bean

data class KeyStatus(
    val total: Float,
    val usage: Float,
    val status: String
)
