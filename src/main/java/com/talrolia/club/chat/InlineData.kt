/*
 * Holds the MIME type and base64 data of an attached image.
 */
package com.talrolia.club.chat

data class InlineData(
    val mime_type: String,
    val data: String
)
