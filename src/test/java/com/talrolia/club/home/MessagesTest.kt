/*
 * Covers the message tab's unread badges and the reply, star and reward lists against seeded
 * server data. The first test seeds one comment, star and reward on alice's article and checks
 * that each badge reads 1. It then opens the reply list and waits for the server to mark stars and
 * rewards read, and expects the badges to be hidden after pause and resume. The second test pages
 * both lists to the end and checks the reply list's empty view.
 */
package com.talrolia.club.home

import android.view.View
import com.talrolia.club.AppTestBase
import com.talrolia.club.article.ReplyActivity
import com.talrolia.club.article.StarActivity
import com.talrolia.club.user.RewardActivity
import com.talrolia.club.user.pagesToTheEnd
import com.talrolia.club.stub.Comment
import com.talrolia.club.stub.Reward
import com.talrolia.club.stub.Star
import com.talrolia.club.user.article
import com.talrolia.club.user.tab
import org.junit.Assert.assertEquals
import org.junit.Test

class MessagesTest : AppTestBase() {
    @Test
    fun unreadCountsOpenTheListsAndClearOnceRead() {
        val me = signedInUser("alice")
        onServer {
            val bob = addUser("bob", "p", "bob@mail.test")
            val a = article(me, "我的帖子")
            comments += Comment(id("comment"), a.id, bob.id, "写得好", 0)
            stars += Star(a.id, bob.id); rewards += Reward(a.id, bob.id, 1)
        }
        val ctl = launch(HomeActivity::class.java)
        // Tab index 3 of HomeActivity holds the message fragment.
        val msg = ctl.get().tab<MessageFragment>(3)
        val badges = msg.binding.run { listOf(unreadReplyView, unreadStarView, unreadRewardView) }
        waitUntil("badges") { badges.all { it.isShown } }
        assertEquals(listOf("1", "1", "1"), badges.map { it.text.toString() })
        msg.binding.replyView.performClick()
        val reply = next(ctl.get(), ReplyActivity::class.java)
        waitUntil("reply row") { texts(reply.binding.rv).containsAll(listOf("bob", "写得好", "评论我的话题", "我的帖子")) }
        // Opening the reply list is expected to mark stars and rewards read too, so the test waits
        // on the server's flags rather than on the screen.
        waitUntil("read") { onServer { stars.all { it.read } && rewards.all { it.read } } }
        // Pause and resume is what the test relies on to bring fresh counts onto the tab.
        ctl.pause().resume()
        waitUntil("badges cleared") { badges.none { it.visibility == View.VISIBLE } }
    }

    @Test
    fun starAndRewardListsPageToTheEndAndAnEmptyListSaysSo() {
        val me = signedInUser("alice")
        onServer {
            val bob = addUser("bob", "p", "bob@mail.test")
            // Twelve articles, each with one star and one reward, give pagesToTheEnd more than one
            // row per list.
            repeat(12) { val a = article(me, "帖子$it"); stars += Star(a.id, bob.id); rewards += Reward(a.id, bob.id, 2) }
        }
        val star = launch(StarActivity::class.java).get()
        val reward = launch(RewardActivity::class.java).get()
        // 帖子11 among the first three rows shows the newest star near the top.
        waitUntil("stars") { texts(star.binding.rv).take(3).contains("帖子11") }
        pagesToTheEnd(star.binding.rv, star.binding.srl)
        pagesToTheEnd(reward.binding.rv, reward.binding.srl)
        val reply = launch(ReplyActivity::class.java).get()
        // No comments are seeded in this test, so the reply list has nothing to show.
        waitUntil("empty view") { reply.binding.emptyView.isShown }
    }
}
