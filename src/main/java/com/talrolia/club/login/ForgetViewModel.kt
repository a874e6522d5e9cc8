/*
 * Backs password reset by email. One call asks the server to send a code; the other submits the
 * email, code and new password. Each reports its outcome as a string on its own LiveData.
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody

class ForgetViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)

    /**
     * "发送成功" starts the resend countdown.
     */
    val emailMes = MutableLiveData<String>()
    val mes = MutableLiveData<String>()

    fun getEmailCode(email: String) {
        service.getEmailCode(email).enqueueBody { emailMes.value = if (it?.code == 200) "发送成功" else it?.msg ?: "网络错误" }
    }

    fun updatePassword(email: String, code: Int, password: String) {
        val map = mapOf("email" to email, "code" to code, "password" to password)
        // On failure the server's msg is passed through unchanged, so observers can tell success
        // only by the exact text "修改成功".
        service.forgetPassword(map).enqueueBody { mes.value = if (it?.code == 200) "修改成功" else it?.msg ?: "网络错误" }
    }
}
