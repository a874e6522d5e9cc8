/*
 * Checks the species-to-token exchange and the species page against the test server. The signed-in
 * user starts with 100 species and 1000 tokens. The exchange screen checks the typed amount itself
 * and asks for confirmation in a dialog. It leaves the balance check to the server and closes
 * whether the server accepts or refuses, and the tests read the balances back from the server's
 * users.
 */
package com.talrolia.club.user

import com.talrolia.club.AppTestBase
import com.talrolia.club.common.WebActivity
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SpeciesTokenTest : AppTestBase() {
    @Test
    fun exchangesSpeciesForTokensAtTheRateTheScreenShows() {
        val me = signedInUser("alice")
        val home = launch(HomeActivity::class.java)
        val my = home.get().tab<MyFragment>(4)
        my.binding.tokenLl.performClick()
        val token = next(home.get(), TokenActivity::class.java)
        // The screen shows the 100 species the user starts with.
        waitUntil("balance") { token.binding.speciesView.text == "100" }
        token.binding.editText.setText("3")
        token.binding.btn.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        // 3 species buy 6000 tokens, 2000 each, the same rate the server applies.
        assertEquals("是否使用3乐币兑换6000乐币", confirm.binding.titleView.text)
        confirm.binding.confirmView.performClick()
        waitUntil("exchanged") { lastToast() == "兑换成功" }
        assertTrue(token.isFinishing)
        // 100 - 3 = 97 species and 1000 + 6000 = 7000 tokens.
        assertEquals(listOf(97, 7000), onServer { users[me]!!.run { listOf(species, tokens) } })
        // The my tab shows the new balances only after the home screen is paused and resumed.
        home.pause().resume()
        waitUntil("my tab") { my.binding.speciesView.text == "97" && my.binding.tokenView.text == "7000" }
    }

    @Test
    fun badAmountsAreRefusedOnScreenAndAnUnaffordableOneByTheServer() {
        val me = signedInUser("alice")
        val token = launch(TokenActivity::class.java).get()
        // Empty, zero and non-numeric input never open the confirm dialog.
        for (typed in listOf("", "0", "abc")) {
            token.binding.editText.setText(typed)
            token.binding.btn.performClick()
            assertNull(ShadowDialog.getLatestDialog())
        }
        assertEquals("请输入正确数量", lastToast())
        // 101 passes the screen's check but exceeds the 100 species, so the server refuses it and
        // the balances stay as they were.
        token.binding.editText.setText("101")
        token.binding.btn.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmView.performClick()
        waitUntil("refused") { lastToast() == "乐币不足" }
        assertTrue(token.isFinishing)
        assertEquals(listOf(100, 1000), onServer { users[me]!!.run { listOf(species, tokens) } })
    }

    @Test
    fun speciesPageShowsTheBalanceAndOpensTheBuyPage() {
        signedInUser("alice")
        val home = launch(HomeActivity::class.java).get()
        home.tab<MyFragment>(4).binding.speciesLayout.performClick()
        val species = next(home, SpeciesActivity::class.java)
        waitUntil("balance") { species.binding.speciesView.text == "100" && species.viewModel.buyUrl.isNotEmpty() }
        // A key the server holds as bought reports status 正常, while any other key reports 无效.
        onServer { buyKey("sk-bought", 500f) }
        species.binding.sessEt.setText("sk-bought"); species.binding.sessBtn.performClick()
        waitUntil("bought key") { species.binding.statusView.text == "状态：正常" }
        species.binding.buyKeyView.performClick()
        val web = next(species, WebActivity::class.java)
        assertEquals(server.store.cat.buyUrl, web.intent.getStringExtra("url"))
    }
}
