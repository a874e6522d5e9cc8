/*
 * Lists comments as rows showing the commenter's photo, name, gender icon, time and comment text.
 * A quoted line shows what the comment answered. If the comment has a parent comment, the quote is
 * that parent's text under the heading "replied to my comment". Otherwise the quote is the article
 * title under "commented on my topic". Tapping the row opens the article in
 * ArticleDetailsActivity, and tapping the photo opens the commenter in UserInfoActivity.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.databinding.ItemReplyBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils

class ReplyAdapter(val dataList: List<CommentBean>) :
    RecyclerView.Adapter<ReplyAdapter.MyViewHolder>() {


    inner class MyViewHolder(val binding: ItemReplyBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setData(data: CommentBean) {
            Glide.with(binding.root.context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.circleImageView)
            binding.timeView.text = TimeUtils.getTimeAgo(data.commentDate)
            binding.usernameView.text = data.userNackName
            // Only gender 1 gets the male icon. Any other value, including 0 or unknown codes,
            // shows the female icon.
            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }
            // Both branches set the heading and the quote, so a recycled row never keeps the text
            // of the comment it showed before.
            if (data.parentComments != null) {
                binding.replyTitleView.text = "回复我的评论"
                binding.replyContentView.text = data.parentComments.commentContent

            } else {
                binding.replyTitleView.text = "评论我的话题"
                binding.replyContentView.text = data.articleTitle
            }
            binding.contentView.text = data.commentContent
            // ll covers the row. The photo has its own listener, so a tap on the photo opens the
            // profile rather than the article.
            binding.ll.setOnClickListener {
                val intent = Intent(it.context, ArticleDetailsActivity::class.java)
                // The article is passed under the key "ID", which ArticleDetailsActivity must read
                // under the same name.
                intent.putExtra("ID", data.articleId)
                it.context.startActivity(intent)
            }
            binding.circleImageView.setOnClickListener {
                val intent = Intent(it.context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                it.context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemReplyBinding.inflate(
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
