package com.talrolia.club.webSocket

import android.util.Log
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

/**
 * All callbacks log under one tag; received messages and closes are also passed to onText and
 * onClosed (ChatBinder). The protocol draft is fixed to RFC 6455.
 */
class ChatWebSocketClient(
    uri: URI,
    private val onText: (String) -> Unit = {},
    private val onClosed: () -> Unit = {}
) : WebSocketClient(uri, Draft_6455()) {
    override fun onOpen(handshakedata: ServerHandshake) {
        Log.i("TAG_ChatWebSocketClient", "onOpen: ")
    }

    override fun onMessage(message: String) {
        Log.i("TAG_ChatWebSocketClient", "WebSocketOnMessage: $message")
        onText(message)
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.i("TAG_ChatWebSocketClient", "onClose: $reason code:$code")
        onClosed()
    }

    override fun onError(ex: Exception) {
        Log.i("TAG_ChatWebSocketClient", "onError: ")
    }
}
