/*
 * Sends the registration and email-code requests and turns each answer into a message string on
 * LiveData that the screen observes. Both calls follow one rule: code 200 gives the fixed success
 * text, any other body gives its msg, and a null body or a null msg gives "网络错误".
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

class RegisterViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)

    /**
     * "注册成功" closes the screen.
     */
    val mes = MutableLiveData<String>()

    /**
     * "发送成功" starts the resend countdown.
     */
    val emailMes = MutableLiveData<String>()

    fun register(username: String, password: String, email: String, code: String, invitationCode: String) {
        // These keys are the field names the server reads; invitationCode is always sent, even
        // when it is empty.
        val map = mapOf(
            "username" to username, "password" to password, "email" to email,
            "code" to code, "invitationCode" to invitationCode
        )
        service.register(map).enqueueBody { mes.value = if (it?.code == 200) "注册成功" else it?.msg ?: "网络错误" }
    }

    fun getEmailCode(email: String) {
        service.getEmailCode(email).enqueueBody { emailMes.value = if (it?.code == 200) "发送成功" else it?.msg ?: "网络错误" }
    }
}
