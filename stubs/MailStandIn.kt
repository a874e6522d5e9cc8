package com.talrolia.club.stub

// Stand-in for the mail service: "sends" a verification code by logging it and keeps the last code per address.
class MailStandIn {
    private val sent = HashMap<String, String>()

    @Synchronized
    fun send(email: String, code: String) {
        sent[email] = code
        println("[mail] verification code $code -> $email")
    }

    @Synchronized
    fun lastCode(email: String): String? = sent[email]
}
