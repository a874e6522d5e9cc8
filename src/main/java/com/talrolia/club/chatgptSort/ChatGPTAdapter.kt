/*
 * Binds ChatGPTBean entries into item_chatgpt rows, loading the icon with Glide from a path
 * prefixed by RetrofitUtils.url. Rows are read from dataList by position and not copied, so
 * whoever owns the list must call the notify methods after changing it. Tapping the icon or the
 * author opens UserInfoActivity, tapping chat opens ChatActivity, and tapping the intro shows
 * IntroDialog through the supplied FragmentManager.
 */
package com.talrolia.club.chatgptSort

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemChatgptBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

/**
 * dataList is read live on each count and bind, so a caller can append to the same mutable list
 * and then notify the inserted range.
 */
class ChatGPTAdapter(val dataList: List<ChatGPTBean>, val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<ChatGPTAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemChatgptBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener is set again on each bind, so a recycled holder never keeps the previous
         * row's data in its click handlers.
         */
        fun setData(data: ChatGPTBean) {
            //头像
            Glide.with(binding.root.context).load("${RetrofitUtils.url}${data.icon}")
                .into(binding.iconView)
            //名字
            binding.nameView.text = data.name
            //热度
            binding.heatView.text = "热度 ${data.heat}"
            //作者
            binding.authorView.text = "作者：${data.userNackname}"
            //介绍
            binding.introView.text = data.intro
            //图标点击
            binding.iconView.setOnClickListener {
                // The icon opens the profile for data.userId, while the author opens the one for
                // createUserId.
                Intent(binding.root.context, UserInfoActivity::class.java).run {
                    putExtra("USER_ID", data.userId)
                    binding.root.context.startActivity(this)
                }
            }
            //作者点击
            binding.authorView.setOnClickListener {
                Intent(binding.root.context, UserInfoActivity::class.java).run {
                    putExtra("USER_ID", data.createUserId)
                    binding.root.context.startActivity(this)
                }
            }
            //对话点击
            binding.chatView.setOnClickListener {
                Intent(binding.root.context, ChatActivity::class.java).run {
                    // ChatActivity takes the key "userId", not the "USER_ID" key that
                    // UserInfoActivity takes.
                    putExtra("userId", data.userId)
                    binding.root.context.startActivity(this)
                }
            }
            // Both branches are set so that a recycled row does not keep the previous row's
            // visibility; GONE also frees the space.
            binding.voiceView.visibility = if (data.voice) View.VISIBLE else View.GONE
            binding.introView.setOnClickListener {
                IntroDialog().run {
                    setContent(data.intro)
                    // The qualified name picks the adapter's manager over any fragmentManager
                    // member of the IntroDialog receiver of run.
                    show(this@ChatGPTAdapter.fragmentManager, "TAG")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatgptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
