/*
 * Covers the 我的 tab's invite and settings paths. The invite text has to carry the download URL
 * from the version check and the user's id. The notification switch has to write
 * SharedPreferences, update ChatBinder's static sound flag and be applied again when ChatService
 * starts. The privacy entry opens WebActivity with the agreement URL.
 */
package com.talrolia.club.set

import android.content.ClipboardManager
import android.content.Context
import com.talrolia.club.AppTestBase
import com.talrolia.club.common.WebActivity
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.user.InviteActivity
import com.talrolia.club.user.tab
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.*
import org.junit.Test

class SettingsTest : AppTestBase() {
    /**
     * Reads ChatBinder's private static soundOn by reflection. getBoolean(null) works because the
     * field is static.
     */
    private fun soundOn() = ChatBinder::class.java.getDeclaredField("soundOn").apply { isAccessible = true }.getBoolean(null)

    @Test
    fun inviteCopiesTheDownloadUrlAndMyId() {
        val me = signedInUser("alice")
        val home = launch(HomeActivity::class.java).get()
        // HomeActivity.dowUrl is filled by the home screen's version check, so the invite screen
        // can only use it after that answer.
        waitUntil("version check") { HomeActivity.dowUrl == server.store.cat.version.url }
        home.tab<MyFragment>(4).binding.shareRl.performClick()
        val invite = next(home, InviteActivity::class.java)
        invite.binding.copyView.performClick()
        assertEquals("复制成功", lastToast())
        val text = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
        // The copied text ends with the download URL and then the user's id as the invite code,
        // each line ending in a newline.
        assertTrue(text.endsWith("下载链接：${server.store.cat.version.url}\n我的邀请码：$me\n"))
    }

    @Test
    fun soundSwitchIsSavedAndAppliedAndPrivacyOpensTheWebPage() {
        signedInUser("alice")
        val home = launch(HomeActivity::class.java).get()
        home.tab<MyFragment>(4).binding.setRl.performClick()
        val set = next(home, SetActivity::class.java)
        set.binding.notifyRl.performClick()
        val notify = next(set, NotifyActivity::class.java)
        assertTrue(notify.binding.sw.isChecked && soundOn())
        notify.binding.sw.performClick()
        assertFalse(SPUtils.getInstance().getBoolean(SPUtils.SOUND, true) || soundOn())
        assertFalse(launch(NotifyActivity::class.java).get().binding.sw.isChecked)
        // The flag is forced back on in memory while the saved switch stays off.
        ChatBinder.setSound(true)
        startChatService() // the next start of the service applies the saved switch
        // Starting the service reads the saved switch again and turns the flag off.
        assertFalse(soundOn())
        set.binding.privacyRl.performClick()
        val web = next(set, WebActivity::class.java)
        assertEquals("http://www.forum.example/privacy-agreement.html", web.intent.getStringExtra("url"))
    }
}
