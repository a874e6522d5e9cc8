package com.talrolia.club.stub

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// Checks the `key` form field: Base64 of AES/ECB/PKCS5Padding("<time ms>") under the 16-byte key "TalroliaClubKey1".
object KeyCheck {
    private val KEY = SecretKeySpec("TalroliaClubKey1".toByteArray(Charsets.UTF_8), "AES")

    fun valid(key: String?): Boolean = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, KEY) }
        val time = String(cipher.doFinal(Base64.getDecoder().decode(key!!.trim())), Charsets.UTF_8).toLong()
        Math.abs(System.currentTimeMillis() - time) <= 5 * 60 * 1000
    } catch (e: Exception) {
        false
    }
}
