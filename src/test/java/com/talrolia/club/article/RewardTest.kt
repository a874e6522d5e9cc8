package com.talrolia.club.article

import android.os.Looper
import com.talrolia.club.AppTestBase
import com.talrolia.club.dialog.GiftDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Checks rewarding an article from its details screen. give opens the gift dialog, waits for its
 * four gifts, and taps the one with the given name. The account's balance on the server shows
 * whether a gift was paid for.
 */
class RewardTest : AppTestBase() {
    private fun ArticleDetailsActivity.give(gift: String) {
        binding.rewardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by its tag; the idle just before gives the dialog time to attach.
        val dialog = supportFragmentManager.findFragmentByTag("reward") as GiftDialog
        waitUntil("gifts") { dialog.binding.rv.count() == 4 }
        dialog.binding.rv.relayout()
        dialog.binding.rv.rows().first { it.find(gift) != null }.performClick()
    }

    @Test
    fun rewardTakesTheSpeciesShowsTheGiftAndIsListed() {
        val me = signedInUser("fay")
        seedArticles(1, "好帖")
        val d = openFromForum("好帖1")
        d.give("咖啡")
        waitUntil("gift shown") { d.binding.giftTotalView.text.toString() == "共有1次打赏" }
        assertEquals("打赏成功", lastToast())
        // The coffee costs 5, so taking it from the account leaves 95.
        assertEquals(95, onServer { users[me]!!.species })
        assertEquals(1, d.binding.giftRv.count())
        d.binding.moreView.performClick()
        val list = next(d, ArticleRewardActivity::class.java)
        waitUntil("reward list") { list.binding.rv.count() == 1 }
    }

    @Test
    fun rewardShortOfSpeciesIsRefused() {
        val me = signedInUser("gil")
        // 4 is one short of the 5 that the coffee costs.
        onServer { users[me]!!.species = 4 }
        val d = openDetails(seedArticles(1, "好帖").single())
        waitUntil("details") { d.binding.titleView.text.isNotEmpty() }
        d.give("咖啡")
        waitUntil("refusal") { lastToast() == "乐币不足" }
        // Nothing is taken from the balance and no reward is stored.
        assertEquals(listOf(4, 0), onServer { listOf(users[me]!!.species, rewards.size) })
        assertFalse(d.binding.giftRl.isShown)
    }
}
