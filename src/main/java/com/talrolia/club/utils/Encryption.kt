/*
 * Encrypts strings for the server with AES under a key fixed in the app.
 */
package com.talrolia.club.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Encryption {
    private const val KEY = "TalroliaClubKey1"

    /**
     * AES/ECB/PKCS5Padding with the 16-byte KEY, as Base64 without line breaks. The server reads
     * it back (the article "key" field holds the current time in ms).
     */
    fun encryptString(plain: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key bytes come from ASCII and the plaintext from UTF-8. The reader must decode with
        // the same key, mode, padding and Base64 form.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.US_ASCII), "AES"))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
