/*
 * Converts a number of species into tokens and posts the server's message, whether the call
 * succeeded or not.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.net.enqueueBody

class TokenViewModel : ViewModel() {
    val mesLiveData = MutableLiveData<String>()

    fun speciesToToken(num: Int) = net().speciesToToken(num).enqueueBody { body ->
        mesLiveData.value = body?.msg ?: "网络错误"
    }
}
