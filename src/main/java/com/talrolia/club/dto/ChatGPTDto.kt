/*
 * Mutable request body: the nullable fields default to null, the numbers to 0 and the flags to
 * false.
 */
package com.talrolia.club.dto

/**
 * Body of add and update role requests. id is null for a new role; share 1 shares it.
 */
class ChatGPTDto {
    var id: Int? = null
    var name: String? = null
    var system: String? = null
    var intro: String? = null
    var prologue: String? = null
    var share: Int = 0
    var auto: Boolean = false
    var voice: Boolean = false
    var sortId: Int = 0
    var modelId: Int = 0
    var modelName: String? = null
}
