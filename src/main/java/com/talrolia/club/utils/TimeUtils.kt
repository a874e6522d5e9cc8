/*
 * Turns server timestamps into relative Chinese labels. The string form parses its input and then
 * hands off to the millisecond form, which sorts the elapsed whole minutes into bands.
 */
package com.talrolia.club.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * A server time "yyyy-MM-dd HH:mm:ss" as "刚刚", "5分钟前" ...; text that does not parse is
     * returned as it is.
     */
    fun getTimeAgo(time: String?): String {
        // Null or empty input gives an empty string, not the input.
        if (time.isNullOrEmpty()) return ""
        val date = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)
        } catch (e: Exception) {
            null
        } ?: return time
        return getTimeAgo(date.time)
    }

    /**
     * A time in ms; older than 30 days gives the date.
     */
    fun getTimeAgo(time: Long): String {
        // Counts whole minutes, truncated, so a future time gives a negative count and therefore
        // 刚刚. For example, 150 minutes ago falls in the hour band and shows 2小时前.
        val minutes = (System.currentTimeMillis() - time) / 60000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 60 * 24 -> "${minutes / 60}小时前"
            minutes < 60 * 24 * 30 -> "${minutes / (60 * 24)}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        }
    }

    fun formatTimestamp(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
}
