/*
 * Bound to one voice row: when its MediaPlayer finishes, it clears that row's playStatus and
 * redraws the whole chat list.
 */
package com.talrolia.club.chat

import android.media.MediaPlayer

/**
 * Puts the voice row back to its idle icon when playback ends.
 */
class PlaybackCompletionListener(private val data: ChatItemData, private val activity: ChatActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        data.playStatus = false
        activity.adapter.notifyDataSetChanged()
    }
}
