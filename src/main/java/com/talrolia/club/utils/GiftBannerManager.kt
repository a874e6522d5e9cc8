/*
 * Queues gift notifications and shows them one at a time as a view laid over the activity's decor
 * view. The queue and showing are touched only on the UI thread: every entry goes through
 * runOnUiThread, and each removal runs from postDelayed. Each banner removes itself after three
 * seconds and then starts the next, so the chain runs until the queue is empty.
 */
package com.talrolia.club.utils

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.talrolia.club.bean.GiftNotificationBean
import com.talrolia.club.databinding.ItemGiftNotificationBinding
import com.talrolia.club.net.RetrofitUtils
import java.util.LinkedList

/**
 * Shows gift broadcasts one after another as a banner on top of the activity's window, each for
 * a few seconds. May be called from any thread.
 */
class GiftBannerManager(private val activity: Activity) {
    private val queue = LinkedList<GiftNotificationBean>()
    private var showing = false

    fun showGiftNotification(notification: GiftNotificationBean) {
        activity.runOnUiThread {
            queue.add(notification)
            // A banner already on screen picks this one up when it ends.
            if (!showing) showNext()
        }
    }

    private fun showNext() {
        val notification = queue.poll()
        // showing becomes false only when poll finds the queue empty.
        showing = notification != null
        if (notification == null || activity.isFinishing) return
        val decorView = activity.window.decorView as ViewGroup
        val binding = ItemGiftNotificationBinding.inflate(activity.layoutInflater, decorView, false)
        binding.senderNameView.text = notification.senderName
        binding.receiverNameView.text = notification.receiverName
        Glide.with(activity).load(RetrofitUtils.url + notification.giftIconUrl).into(binding.iconView)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
        params.topMargin = SizeUtils.dp2px(80f)
        decorView.addView(binding.root, params)
        binding.root.postDelayed({
            decorView.removeView(binding.root)
            showNext()
        }, 3000)
    }
}
