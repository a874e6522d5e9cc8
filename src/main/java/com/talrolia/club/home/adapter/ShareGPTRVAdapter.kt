/*
 * Fills RecyclerView rows from a fixed list of ChatGPTBean records, showing name, intro, icon and
 * an optional author label. onBindViewHolder passes the record at each position to
 * ViewHolder.setData, which sets the views and four click handlers: chat, author profile, icon
 * profile and an intro dialog. The FragmentManager given to the constructor is used only to show
 * that dialog, and reaching it is why ViewHolder is an inner class.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ShareGPTRVAdapter(
    val dataList: List<ChatGPTBean>,
    val fragmentManager: FragmentManager
) :
    RecyclerView.Adapter<ShareGPTRVAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemMygptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.setText(data.name)
            binding.introView.setText(data.intro)
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            // A null nickname leaves the label blank.
            binding.userNameView.text = ""
            data.userNackname?.let {
                binding.userNameView.setText("作者：" + it)
            }
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userId", data.userId)
                intent.putExtra("chatGPTId", data.id)
                context.startActivity(intent)
            }

            // The author label opens the profile for createUserId, while the icon below opens it
            // for userId, so the two taps can lead to different users.
            binding.userNameView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.createUserId)
                context.startActivity(intent)
            }

            // A new IntroDialog is built on each tap, given the full intro text and shown through
            // the adapter's FragmentManager.
            binding.introView.setOnClickListener {
                val introDialog =
                    IntroDialog()
                introDialog.setContent(data.intro)
                introDialog.show(fragmentManager, "TAG")
            }
            binding.iconView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMygptBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
