/*
 * Binds a list of moderators into rows that show only an avatar. Each row loads its photo from the
 * server base URL plus the moderator's path, and tapping the avatar opens UserInfoActivity for
 * that user. The adapter keeps the list it is given as-is, without copying it.
 */
package com.talrolia.club.sort

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemModeratorsBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ModeratorsAdapter(val dataList: MutableList<ModeratorsInfoBean>): RecyclerView.Adapter<ModeratorsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemModeratorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemModeratorsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ModeratorsInfoBean) {
            val context = binding.root.context
            // The photo path is appended straight to RetrofitUtils.url, so it has to be relative
            // to that base.
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)
            // The listener is replaced on every bind, so a recycled holder opens the user it
            // currently shows rather than an earlier one.
            binding.headView.setOnClickListener {
                val intent =  Intent(context, UserInfoActivity::class.java).apply {
                    putExtra("USER_ID",data.userId)
                }
                context.startActivity(intent)
            }
        }
    }

}
