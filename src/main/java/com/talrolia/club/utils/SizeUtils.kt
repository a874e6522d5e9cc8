/*
 * Converts dp to pixels. For example, 15dp at density 1.5 is 22.5, which the added 0.5 rounds to
 * 23.
 */
package com.talrolia.club.utils

import android.content.res.Resources

object SizeUtils {
    // Uses the system density, so it works without a Context (e.g. in field initializers).
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
