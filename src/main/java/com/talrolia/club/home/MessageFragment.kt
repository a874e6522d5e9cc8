/*
 * Builds the messages tab: four header entries open the reply, star, reward and ranking screens,
 * and a list below shows one row per chat peer. Every onResume fetches the three unread counters
 * again and rebuilds the peer list from Room, so returning from a list screen or a chat refreshes
 * both. The peer rows are computed off the main thread, then swapped into dataList, the list the
 * adapter was built with, before notifying it.
 */
package com.talrolia.club.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.MyApplication
import com.talrolia.club.article.ReplyActivity
import com.talrolia.club.article.StarActivity
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.FragmentMessageBinding
import com.talrolia.club.home.adapter.MessageRvAdapter
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.user.RankingActivity
import com.talrolia.club.user.RewardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Messages tab: unread replies, stars and rewards, the ranking, and one row per chat peer.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {
    private val dataList = ArrayList<MessageItemData>()
    private val adapter = MessageRvAdapter(dataList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarView()
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.replyView.setOnClickListener { openList(ReplyActivity::class.java) }
        binding.starView.setOnClickListener { openList(StarActivity::class.java) }
        binding.rewardView.setOnClickListener { openList(RewardActivity::class.java) }
        // The ranking entry does not go through openList, so opening it leaves the unread counters
        // as they are.
        binding.rankingView.setOnClickListener {
            startActivity(Intent(activity, RankingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // Each counter request updates only its own badge. The three calls and the list rebuild
        // run without any ordering between them.
        netService.getUNReadReply().enqueueBody { setUnread(binding.unreadReplyView, it) }
        netService.getUnreadStar().enqueueBody { setUnread(binding.unreadStarView, it) }
        netService.getUnreadReward().enqueueBody { setUnread(binding.unreadRewardView, it) }
        getMessageList()
    }

    /**
     * Opening any of the three lists marks all three counters read on the server.
     */
    private fun openList(activityClass: Class<*>) {
        // The mark-read call is sent without waiting for it or checking its result, so the list
        // screen opens at once.
        RetrofitUtils.createNetService(NetService::class.java).updateRead().enqueueBody { }
        startActivity(Intent(activity, activityClass))
    }

    private fun setUnread(view: TextView, result: Result<Int>?) {
        // A null or non-200 result counts as zero. For example, data 3 shows the badge with text
        // 3, while data 0 or a failed call hides it.
        val count = if (result != null && result.code == 200) result.data else 0
        view.isVisible = count > 0
        view.text = count.toString()
    }

    /**
     * Builds the rows from Room, newest conversation first; peers without a User row are left out.
     */
    private fun getMessageList() {
        val myId = MyApplication.userId
        lifecycleScope.launch(Dispatchers.IO) {
            val userDao = AppDatabaseUtils.appDatabase.userDao()
            val chatRecordDao = AppDatabaseUtils.appDatabase.chatRecordDao()
            // A peer that has no chat record is dropped too, because firstOrNull then yields null
            // and mapNotNull skips it.
            val list = userDao.queryChatPeers(myId).mapNotNull { peerId ->
                val user: User? = userDao.queryByUserId(peerId)
                val record = chatRecordDao.queryByUserId(myId, peerId, 0, 1).firstOrNull()
                if (user == null || record == null) return@mapNotNull null
                MessageItemData(peerId, user.userProfilePhoto, user.userNickname, record.content,
                    record.chatTime, chatRecordDao.queryUnread(myId, peerId))
            }.sortedByDescending { it.chatTime }
            // dataList is touched only in this main-thread block, so the adapter never sees it
            // change from the IO thread.
            withContext(Dispatchers.Main) {
                dataList.clear()
                dataList.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setStatusBarView() {
        // The status bar spacer takes the top status-bar inset each time insets are applied.
        // Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.statusBarView.setHeight(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            WindowInsetsCompat.CONSUMED
        }
    }
}
