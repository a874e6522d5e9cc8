/*
 * Backs the species screen: it loads the purchase URL into buyUrl and checks a key's balance,
 * posting either the status or a message.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.utils.SPUtils

class SpeciesViewModel : ViewModel() {
    val mesLiveData = MutableLiveData<String>()
    val keyStatusLive = MutableLiveData<KeyStatus>()

    /** The purchase page, read when the buy button is tapped. */
    var buyUrl = ""

    /**
     * buyUrl keeps its old value until a 200 reply arrives.
     */
    fun loadBuyUrl() = net().getBuyUrl().enqueueBody { body ->
        if (body?.code == 200) buyUrl = body.data
    }

    fun queryBalance(sess: String) {
        // Stored before the query, so updateLocalInfo can refill the key field from it later.
        SPUtils.getInstance().putString(SPUtils.SESS, sess)
        net().queryBalance(sess).enqueueBody { body ->
            if (body?.code == 200) keyStatusLive.value = body.data else mesLiveData.value = body?.msg ?: "网络错误"
        }
    }
}
