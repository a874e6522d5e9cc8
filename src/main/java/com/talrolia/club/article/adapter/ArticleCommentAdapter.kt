/*
 * Lists an article's comments with two row layouts: plain comments and replies, which are comments
 * whose parentComments is set. Both holders fill the same fields: text, nickname, moderator badge,
 * role label, gender icon, an author marker when the commenter is articleUserId, an avatar loaded
 * by Glide, and a relative time. Reply rows also quote the parent comment's nickname and text.
 * Tapping a row passes its position to the callback from setCommentClick, and tapping an avatar
 * opens UserInfoActivity for that commenter. Set articleUserId before rows are bound, since it is
 * read only while binding.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemArticleCommentBinding
import com.talrolia.club.databinding.ItemArticleReplyCommentBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils

class ArticleCommentAdapter(val dataList: List<CommentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Returned by getItemViewType and used by onCreateViewHolder to choose the layout.
     */
    private val typeComment = 1
    private val typeReply = 2

    /**
     * Null until setCommentClick is called; row taps before that do nothing.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setCommentClick(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Compared with each comment's userId while binding; changing it affects only rows bound
     * afterwards.
     */
    var articleUserId = -1

    inner class ViewHolder(val binding: ItemArticleCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The tap callback gets the position from the last bind, not a live adapter position.
         */
        fun setData(data: CommentBean, position: Int) {
            val context = binding.root.context

            binding.contentView.text = data.commentContent
            binding.nameView.text = data.userNackName

            setModeratorsView(data.moderatorsInfo)
            setRoleNameView(data)

            // A gender of 1 gets the male icon; any other value gets the female icon.
            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }
            val visible = if (articleUserId == data.userId) View.VISIBLE else View.GONE
            binding.landlordView.visibility = visible
            // The avatar address is RetrofitUtils.url with the stored path appended as-is.
            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)

            // The relative time text comes from TimeUtils.getTimeAgo applied to commentDate.
            val timeAgo = TimeUtils.getTimeAgo(data.commentDate)
            binding.timeView.text = timeAgo

            binding.cl.setOnClickListener {
                listener?.invoke(position)
            }

            // Starts the profile screen from the row's own context, with the commenter's id under
            // the "USER_ID" extra.
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID",data.userId)
                context.startActivity(intent)
            }
        }

        private fun setRoleNameView(data: CommentBean) {
            // The label is hidden for "普通用户". Color.parseColor throws IllegalArgumentException
            // if roleColor cannot be parsed.
            binding.roleNameView.visibility = View.GONE
            if (data.roleName == "普通用户") return
            binding.roleNameView.visibility =View.VISIBLE
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 5f
            drawable.setColor(Color.parseColor(data.roleColor))
            binding.roleNameView.background = drawable

            binding.roleNameView.text = data.roleName
        }

        private fun setModeratorsView(info: ModeratorsInfoBean?) {
            // A null moderatorsInfo hides the badge. Otherwise moderatorsColor must be parseable by
            // Color.parseColor.
            binding.moderatorsView.visibility = View.GONE
            if (info == null) return
            binding.moderatorsView.visibility = View.VISIBLE
            val drawable1 = GradientDrawable()
            drawable1.shape = GradientDrawable.RECTANGLE
            drawable1.cornerRadius = 5f
            drawable1.setColor(Color.parseColor(info.moderatorsColor))
            binding.moderatorsView.background = drawable1

            binding.moderatorsView.text = info.moderatorsName
        }
    }

    /**
     * Binds a reply the same way as a plain comment, and also shows the parent comment's nickname
     * and text above it.
     */
    inner class ReplyViewHolder(val binding: ItemArticleReplyCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: CommentBean, position: Int) {
            val context = binding.root.context

            binding.contentView.text = data.commentContent
            binding.nameView.text = data.userNackName
            val visible = if (articleUserId == data.userId) View.VISIBLE else View.GONE
            binding.landlordView.visibility = visible
            setRoleNameView(data)
            setModeratorsView(data.moderatorsInfo)
            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }
            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)

            val timeAgo = TimeUtils.getTimeAgo(data.commentDate)
            binding.timeView.text = timeAgo

            // When parentComments is null the quoted texts are left unchanged.
            data.parentComments?.let {
                binding.replyNameView.text = it.userNackName
                binding.replyContentView.text = it.commentContent
            }

            binding.cl.setOnClickListener {
                listener?.invoke(position)
            }

            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID",data.userId)
                context.startActivity(intent)
            }
        }

        private fun setRoleNameView(data: CommentBean) {
            // Starts hidden so a recycled row does not keep an earlier comment's label.
            binding.roleNameView.visibility = View.GONE
            if (data.roleName == "普通用户") return
            binding.roleNameView.visibility =View.VISIBLE
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 5f
            drawable.setColor(Color.parseColor(data.roleColor))
            binding.roleNameView.background = drawable

            binding.roleNameView.text = data.roleName
        }


        private fun setModeratorsView(info: ModeratorsInfoBean?) {
            // Starts hidden so a recycled row does not keep an earlier comment's badge.
            binding.moderatorsView.visibility = View.GONE
            if (info == null) return
            binding.moderatorsView.visibility = View.VISIBLE
            val drawable1 = GradientDrawable()
            drawable1.shape = GradientDrawable.RECTANGLE
            drawable1.cornerRadius = 5f
            drawable1.setColor(Color.parseColor(info.moderatorsColor))
            binding.moderatorsView.background = drawable1

            binding.moderatorsView.text = info.moderatorsName
        }

    }

    override fun getItemViewType(position: Int): Int {
        // A comment with a parent is a reply.
        return if (dataList[position].parentComments == null) typeComment else typeReply
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than typeComment inflates the reply layout.
        return if (viewType == typeComment) {
            val binding = ItemArticleCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = ItemArticleReplyCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReplyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one of the two type checks can match, since every holder is built by
        // onCreateViewHolder.
        if (holder is ViewHolder) {
            holder.setData(dataList[position], position)
        }

        if (holder is ReplyViewHolder) {
            holder.setData(dataList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
