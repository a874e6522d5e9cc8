/*
 * Shortens counts to units of ten thousand with one decimal: 15000 gives 1.5w, and 99999 gives
 * 10.0w.
 */
package com.talrolia.club.utils

object StringUtils {
    /**
     * 12000 -> "1.2w"; below 10000 the number itself.
     */
    fun formatNumber(number: Int): String {
        if (number < 10000) return number.toString()
        return String.format("%.1fw", number / 10000.0)
    }
}
