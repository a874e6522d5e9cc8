/*
 * Lists GPT entries with a name, an intro, an icon and a status label. Each row leads to two
 * screens. Tapping the icon, name or intro opens EditGPTActivity for that entry. The chat view
 * opens ChatActivity with the entry's userId and id.
 */
package com.talrolia.club.user.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.EditGPTActivity

class MyGPTRVAdapter(val dataList: MutableList<ChatGPTBean>) :
    RecyclerView.Adapter<MyGPTRVAdapter.ViewHolder>() {
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMygptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemMygptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.text = data.name
            binding.introView.text = data.intro
            Glide.with(context)
                .load(RetrofitUtils.url + data.icon)
                .into(binding.iconView)
            binding.iconView.setOnClickListener {
                startEditActivity(context, data)
            }
            binding.nameView.setOnClickListener {
                startEditActivity(context, data)
            }
            binding.introView.setOnClickListener {
                startEditActivity(context, data)
            }
            // Visibility is reset on every bind because holders are recycled. Without this, a view
            // hidden for one row would stay hidden when the holder is reused for an entry with
            // status 3 or 4.
            binding.statusView.visibility = View.VISIBLE
            // Only status 3 and status 4 get a label. Any other status hides the view.
            if (data.status == 3) {
                binding.statusView.text = "审核中"
            } else if (data.status == 4) {
                binding.statusView.text = "审核未通过"
            } else {
                binding.statusView.visibility = View.GONE
            }
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                // The extras carry the entry's userId and id under the keys userId and chatGPTId.
                intent.putExtra("userId", data.userId)
                intent.putExtra("chatGPTId", data.id)
                context.startActivity(intent)
            }
        }

        /**
         * Shared by the icon, name and intro handlers. It always sends TYPE 0 and the entry's id
         * as ID.
         */
        private fun startEditActivity(context: Context, data: ChatGPTBean) {
            val intent = Intent(context, EditGPTActivity::class.java)
            intent.putExtra("TYPE", 0)
            intent.putExtra("ID", data.id)
            context.startActivity(intent)
        }

    }
}
