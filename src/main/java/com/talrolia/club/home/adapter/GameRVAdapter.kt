/*
 * Shows games as rows of icon, name and tag. A tap opens WebActivity, passing the game's name as
 * the title and its detail field as the URL.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.GameBean
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ItemGameBinding

class GameRVAdapter(val dataList: List<GameBean>): RecyclerView.Adapter<GameRVAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    /**
     * This is a nested class rather than an inner one, because it uses nothing from the adapter.
     */
    class ViewHolder (val binding: ItemGameBinding) :RecyclerView.ViewHolder(binding.root) {

        fun setData (data: GameBean){
            val context = binding.root.context
            // Unlike the icons in the other adapters here, data.icon is loaded as given, without
            // RetrofitUtils.url in front, so it serves as the complete address.
            Glide.with(context).load(data.icon).into(binding.iconView)
            binding.nameView.text = data.name
            binding.tagView.text = data.tag
            // The listener is set on cl rather than on the root, so only taps on that view open
            // the page.
            binding.cl.setOnClickListener {
                context.startActivity(Intent(context,WebActivity::class.java).apply {
                    putExtra("title",data.name)
                    putExtra("url",data.detail)
                })
            }
        }
    }
}
