/*
 * Binds ranking entries into follow/fans rows. Each row shows the server avatar, the rank with the
 * nickname, and the 乐币 count, and tapping it opens UserInfoActivity for that user. The rank comes
 * only from the list position, so the list must already be ordered and must begin at the fourth
 * place.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.databinding.ItemFollowFansBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

/**
 * Ranks from the fourth on (the first three sit on the podium), in the follow/fans row layout.
 */
class RankingAdapter(val dataList: List<UserInfoBean>) :
    RecyclerView.Adapter<RankingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFollowFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The offset of 4 turns position 0 into rank 4 and position 2 into rank 6.
        holder.setData(dataList[position], position + 4)
    }

    inner class ViewHolder(val binding: ItemFollowFansBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: UserInfoBean, rank: Int) {
            val context = binding.root.context
            // The photo path is appended to RetrofitUtils.url, so it must be relative to the
            // server.
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)
            binding.nameView.text = "$rank  ${data.userNackname}"
            binding.introView.text = "乐币 ${data.species}"
            binding.root.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                // The receiving activity must read the id under this same key.
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }
    }
}
