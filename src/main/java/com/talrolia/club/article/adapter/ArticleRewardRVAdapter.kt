/*
 * Shows the gifts given to an article, one row per gift, with the giver's profile photo and the
 * gift icon. Both images load through Glide from RetrofitUtils.url joined with the stored path.
 * Tapping the photo opens UserInfoActivity for that giver. onBindViewHolder hands the entry at
 * each position to setData, and getItemCount mirrors the list size.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ItemRewardBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ArticleRewardRVAdapter(val dataList: List<ArticleGiftInfo>) :
    RecyclerView.Adapter<ArticleRewardRVAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setData(data: ArticleGiftInfo) {
            Glide.with(binding.root.context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)
            Glide.with(binding.root.context).load(RetrofitUtils.url + data.giftIcon)
                .into(binding.giftView)
            // The listener is set again on every bind, replacing the previous one, so a recycled
            // row always opens the user it currently shows.
            binding.headView.setOnClickListener {
                val intent = Intent(binding.root.context, UserInfoActivity::class.java)
                // The extra key string has to match the key the receiving activity reads.
                intent.putExtra("USER_ID", data.userId)
                binding.root.context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRewardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
