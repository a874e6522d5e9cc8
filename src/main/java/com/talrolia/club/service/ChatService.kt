/*
 * Runs the chat connection as a bound service. onCreate calls chatBinder to set up its websocket,
 * fetch unread data and apply the stored sound setting, and onBind hands that same binder to
 * clients. onStartCommand promotes the service to the foreground on Android O and newer. onDestroy
 * sets the binder's status to false before closing its client.
 */
package com.talrolia.club.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.talrolia.club.R
import com.talrolia.club.utils.SPUtils

class ChatService : Service() {
    private val ONGOING_NOTIFICATION_ID = 1
    private val CHANNEL_ID = "chat_service_channel"
    /**
     * One binder instance is made with the service and returned to every bound client, so all
     * callers share its state.
     */
    private val chatBinder = ChatBinder(this)

    override fun onCreate() {
        super.onCreate()
        Log.i("TAG", "onCreate: 服务被创建")
        chatBinder.initWebSocket()
        chatBinder.getUnread()
        // Sound defaults to true when nothing is stored; NotifyActivity writes this same key.
        ChatBinder.setSound(SPUtils.getInstance().getBoolean(SPUtils.SOUND, true))
    }

    override fun onBind(intent: Intent): IBinder {
        // 返回IBinder，代表客户端与服务的连接
        return chatBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Below O, no channel or notification is made and the base class's return value is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()

            // The channel must exist before this notification is posted, because the builder
            // refers to CHANNEL_ID.
            val notification = Notification.Builder(this, CHANNEL_ID)
                .setContentTitle("Chat Service")
                .setContentText("Chat service is running")
                .setSmallIcon(R.mipmap.logo)
                .build()

            startForeground(ONGOING_NOTIFICATION_ID, notification)

            // 如果你的服务应该一直运行在后台，可以返回START_STICKY
            return START_STICKY
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(CHANNEL_ID, "Chat Service Channel", NotificationManager.IMPORTANCE_DEFAULT)
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(chan)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭 WebSocket 连接
        Log.i("TAG", "onDestroy:服务关闭 ")
        chatBinder.setStatus(false)
        chatBinder.closeClient()
    }
}
