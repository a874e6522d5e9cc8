/*
 * Lists the gifts given to an article. Each row loads the giver's avatar and the gift icon with
 * Glide, using RetrofitUtils.url with the stored path appended. Tapping the avatar opens
 * UserInfoActivity for the giver.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ItemArticleGiftBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ArticleGiftAdapter(val dataList: List<ArticleGiftInfo>): RecyclerView.Adapter<ArticleGiftAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemArticleGiftBinding): RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ArticleGiftInfo) {
            val context = binding.root.context
            // The two images load independently, so either one can fail without affecting the
            // other.
            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)
            Glide.with(context)
                .load(RetrofitUtils.url + data.giftIcon)
                .into(binding.giftView)
            // Starts the profile screen from the row's context, passing the giver's id under
            // "USER_ID".
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID",data.userId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return  dataList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
