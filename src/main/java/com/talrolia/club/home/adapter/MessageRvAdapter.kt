/*
 * Lists conversations, one row per MessageItemData. Each row shows the partner's photo, nickname,
 * last content, a relative time from TimeUtils.getTimeAgo and an unread badge. A tap on the row's
 * cl view opens ChatActivity with the partner's userId.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMessageBinding
import com.talrolia.club.home.MessageItemData
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.TimeUtils

class MessageRvAdapter(val dataList: List<MessageItemData>) :RecyclerView.Adapter<MessageRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemMessageBinding): RecyclerView.ViewHolder(binding.root) {

        fun setData(data: MessageItemData) {
            val context = binding.root.context
            // The photo path is appended to RetrofitUtils.url as it stands.
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.civ)
            binding.nameView.text = data.userNickname
            binding.contentView.text = data.content
            binding.timeView.text = TimeUtils.getTimeAgo(data.chatTime)
            // Both branches set visibility, so a recycled row keeps no badge from its previous
            // item. For example, unread 3 shows "3", while 0 or a negative count hides the badge.
            if (data.unread > 0) {
                binding.unreadView.visibility = View.VISIBLE
                binding.unreadView.text = data.unread.toString()
            } else {
                binding.unreadView.visibility = View.GONE
            }
            binding.cl.setOnClickListener {
                context.startActivity(Intent(context,ChatActivity::class.java).apply {
                    // Only userId is passed here, whereas the chat-role list also passes
                    // chatGPTId.
                    putExtra("userId",data.userId)
                })
            }
        }

    }
}
