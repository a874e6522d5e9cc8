/*
 * Lists ArticleStarInfo entries, one row per user and article, showing the user's photo, the
 * user's nickname and the article title. The photo opens UserInfoActivity with the user's id. The
 * rest of the row (rl) opens ArticleDetailsActivity with the article id. Both use the same extra
 * keys as the other adapters here. Every bind rewrites all three views and both listeners, so a
 * recycled row carries nothing over from its earlier entry.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.databinding.ItemStarInfoBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class StarAdapter(val dataList: List<ArticleStarInfo>) :
    RecyclerView.Adapter<StarAdapter.MyViewHolder>() {


    inner class MyViewHolder(val binding: ItemStarInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setData(data: ArticleStarInfo) {
            // The stored photo value is a path, and the server base is prefixed before loading.
            Glide.with(binding.root.context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)
            binding.nicknameView.text=data.userNackName
            binding.articleTitleView.text=data.articleTitle
            binding.headView.setOnClickListener {
                val intent = Intent(it.context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                it.context.startActivity(intent)
            }
            // rl is the row container. The photo's own listener takes the taps that land on it.
            binding.rl.setOnClickListener {
                val intent = Intent(it.context, ArticleDetailsActivity::class.java)
                intent.putExtra("ID", data.articleId)
                it.context.startActivity(intent)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemStarInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
