/*
 * Plain gift record; giftPrice is an Int and no currency is attached.
 */
package com.talrolia.club.bean

data class Gift(
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val giftPrice: Int
)
