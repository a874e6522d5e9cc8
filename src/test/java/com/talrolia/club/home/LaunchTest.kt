/*
 * Launches HomeActivity with a signed-in user, waits for the home tab's first role name, then
 * checks that MyApplication holds that user's nickname and id.
 */
package com.talrolia.club.home

import com.talrolia.club.AppTestBase
import com.talrolia.club.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchTest : AppTestBase() {
    @Test
    fun launcherOpensHomeLoggedIn() {
        val id = signedInUser("bob")
        val home = launch(HomeActivity::class.java).get()
        waitUntil("home tab") { texts(home.window.decorView).contains("问答") }
        assertEquals("bob", MyApplication.user?.userNickname)
        assertEquals(id, MyApplication.userId)
    }
}
