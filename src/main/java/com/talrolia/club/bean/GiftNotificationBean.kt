/*
 * Describes a gift sent between two users; as a plain class, instances compare by identity.
 */
package com.talrolia.club.bean

class GiftNotificationBean(
    val senderId: Int,
    val senderName: String,
    val receiverId: Int,
    val receiverName: String,
    val giftId: Int,
    val giftName: String,
    val giftIconUrl: String,
    val giftCount: Int = 1, // 默认赠送数量为1
    val message: String? = null

)
