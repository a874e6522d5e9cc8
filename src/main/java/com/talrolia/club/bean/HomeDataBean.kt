/*
 * Home screen payload holding only the notice text.
 */
package com.talrolia.club.bean

data class HomeDataBean(
    val notice: String
)
