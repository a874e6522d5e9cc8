/*
 * Drives the first-start agreement dialog on HomeActivity through three launches. With the stored
 * flag removed, the dialog shows, both text links open WebActivity, and disagreeing finishes the
 * screen without storing anything. Agreeing on the second launch stores the flag, so the third
 * launch adds no dialog. The SPUtils flag is the only state carried between launches, and the
 * dialog is found by its fragment tag each time.
 */
package com.talrolia.club.home

import android.text.Spanned
import android.text.style.ClickableSpan
import com.talrolia.club.AppTestBase
import com.talrolia.club.common.WebActivity
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AgreementTest : AppTestBase() {
    /**
     * Returns null when nothing was added under the tag, so callers use !! where the dialog must
     * exist and assertNull where it must not.
     */
    private fun agreement(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?

    @Test
    fun firstStartAsksUntilAgreed() {
        // Clears any flag left by earlier tests, so this launch counts as a first start.
        SPUtils.getInstance().remove(SPUtils.LOGIN_AGREEMENT)
        val first = launch(HomeActivity::class.java)
        val dialog = agreement(first.get())!!
        assertTrue(dialog.dialog!!.isShowing)
        // Each link of the text opens its page in WebActivity.
        val text = dialog.binding.contentView.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links.forEach { it.onClick(dialog.binding.contentView) }
        // The two clicks started two activities, so next is called twice to take them in order.
        val urls = List(2) { next(first.get(), WebActivity::class.java).intent.getStringExtra("url") }
        assertTrue(urls.all { it!!.endsWith("-agreement.html") })
        // Disagree closes the app without storing anything; the next start asks again.
        dialog.binding.disagreeView.performClick()
        assertTrue(first.get().isFinishing)
        // Takes the finished first screen through its lifecycle before the second launch, so the
        // two screens don't overlap.
        first.pause().stop().destroy()
        val second = launch(HomeActivity::class.java).get()
        val again = agreement(second)!!
        again.binding.agreeWithView.performClick()
        // Accepts either a released dialog or a hidden one, then reads the flag only once
        // dismissal has happened.
        waitUntil("dismissed") { again.dialog == null || !again.dialog!!.isShowing }
        assertTrue(SPUtils.getInstance().getBoolean(SPUtils.LOGIN_AGREEMENT, false))
        assertFalse(second.isFinishing)
        assertNull(agreement(launch(HomeActivity::class.java).get()))
    }
}
