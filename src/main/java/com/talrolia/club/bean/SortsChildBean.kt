/*
 * Holds a code, a message and a mutable list of SortsChildData items.
 */
package com.talrolia.club.bean

data class SortsChildBean(
    val code: Int,
    val `data`: MutableList<SortsChildData>,
    val msg: String
)
