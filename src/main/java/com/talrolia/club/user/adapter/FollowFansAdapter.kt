/*
 * Shows a list of users with an avatar, a name and an intro. Tapping the avatar opens that user's
 * profile screen. The type given at construction decides which id field of each row is sent as
 * USER_ID.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.databinding.ItemFollowFansBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class FollowFansAdapter(val dataList: List<FollowUserInfoBean>, val type: Int) :
    RecyclerView.Adapter<FollowFansAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFollowFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemFollowFansBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: FollowUserInfoBean) {
            val context = binding.root.context
            // The avatar address is RetrofitUtils.url with the row's userProfilePhoto path
            // appended to it.
            Glide.with(binding.headView.context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)
            binding.nameView.text = data.userNackname
            binding.introView.text = data.intro
            // Only the avatar responds to taps. Tapping the name or intro does nothing.
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                // Type 1 sends focusUserId, and every other type sends userId.
                if (type == 1) {
                    intent.putExtra("USER_ID", data.focusUserId)
                } else {
                    intent.putExtra("USER_ID", data.userId)
                }
                context.startActivity(intent)
            }
        }

    }
}
