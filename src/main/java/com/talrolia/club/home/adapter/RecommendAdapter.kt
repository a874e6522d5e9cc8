/*
 * Binds a fixed list of ChatGPTBean records into RecyclerView rows, each showing a name and an
 * icon that Glide loads from RetrofitUtils.url joined to the record's icon path.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the record at that position to
 * ViewHolder.setData. setData fills the views and wires two click targets, each starting an
 * activity that carries the record's userId.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemRecommendAiBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class RecommendAdapter(val dataList: List<ChatGPTBean>) :
    RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemRecommendAiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            binding.nameView.setText(data.name)
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the record from the latest bind, so a reused row never opens an earlier
            // record.
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userId", data.userId)
                context.startActivity(intent)
            }
            binding.iconView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecommendAiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

}
