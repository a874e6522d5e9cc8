/*
 * Lists chat roles, each row showing a name and an icon that Glide loads from RetrofitUtils.url
 * joined with the role's icon path. Tapping a row opens ChatActivity with the role's userId and id
 * as extras.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemChatRoleBinding
import com.talrolia.club.net.RetrofitUtils

class ChatRoleAdapter(val dataList: List<ChatGPTBean>) : RecyclerView.Adapter<ChatRoleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChatRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }


    inner class ViewHolder(val binding: ItemChatRoleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data : ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.text = data.name
            // The icon path is appended directly to the base URL, with no separator added here.
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            // A new listener is set on every bind, which replaces the one left by the row's
            // previous item.
            binding.root.setOnClickListener {
                context.startActivity(Intent(context, ChatActivity::class.java).apply {
                    putExtra("userId",data.userId)
                    putExtra("chatGPTId",data.id)
                })
            }
        }

    }

}
