package com.talrolia.club.bean

/**
 * The server's envelope: code 200 means success, msg is the message, data the payload.
 */
data class Result<T>(
    val code: Int?,
    val msg: String,
    val `data`: T
)
