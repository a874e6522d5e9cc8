/*
 * Sends a chosen gift as a type 4 message when the confirmation dialog invokes it, closing the
 * dialog first. The text is the gift name in brackets. A user with roleId 3 goes through
 * sendGPTMessage with handleSendGPTMes's payload, and other users go through sendMessage.
 */
package com.talrolia.club.chat

import com.talrolia.club.bean.Gift
import com.talrolia.club.dialog.GiftConfirmDialog

internal class GiftSendCallback(private val dialogConfirm:GiftConfirmDialog, private val activity: ChatActivity, private val gift: Gift) :() -> Unit{
    override fun invoke() {
        dialogConfirm.dismiss()
        // The recipient is the userId of the user loaded in the activity's view model; nothing is
        // sent while that user is null.
        activity.viewModel.user?.let { user ->
            if(user.roleId == 3){
                activity.chatBinder?.sendGPTMessage("[${gift.giftName}]",
                    user.userId,
                    activity.viewModel.handleSendGPTMes("[${gift.giftName}]",4, gift.giftId,null), 4,gift.giftId,gift.giftIcon)
            }else{
                activity.chatBinder?.sendMessage("[${gift.giftName}]", user.userId, 4, gift.giftId,gift.giftIcon)
            }

        }
    }

}
