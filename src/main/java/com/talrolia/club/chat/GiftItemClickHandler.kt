/*
 * Callback for the chat screen's gift list: it closes the list, opens a confirmation dialog for
 * the picked gift, and wires that dialog to the sending callback.
 */
package com.talrolia.club.chat

import com.talrolia.club.bean.Gift
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog

/**
 * A picked gift closes the gift list and asks for confirmation; GiftSendCallback sends it.
 */
internal class GiftItemClickHandler(private val giftDialog: GiftDialog, private val activity: ChatActivity) : (Gift) -> Unit {
    override fun invoke(gift: Gift) {
        giftDialog.dismiss()
        val confirmDialog = GiftConfirmDialog(gift)
        // The tag gift names the dialog in the activity's fragment manager.
        confirmDialog.show(activity.supportFragmentManager, "gift")
        confirmDialog.setOnClickConfirmListener(GiftSendCallback(confirmDialog, activity, gift))
    }
}
