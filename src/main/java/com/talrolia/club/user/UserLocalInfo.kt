/*
 * Fills the species screen's balance view from the user and its key field from the stored SESS
 * preference.
 */
package com.talrolia.club.user

import com.talrolia.club.room.User
import com.talrolia.club.utils.SPUtils

/**
 * Shows the cached balance and the last queried key on the species screen.
 */
fun User.updateLocalInfo(activity: SpeciesActivity) {
    activity.binding.speciesView.text = species.toString()
    activity.binding.sessEt.setText(SPUtils.getInstance().getString(SPUtils.SESS))
}
