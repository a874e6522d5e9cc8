/*
 * Lists hot articles with the author's nickname, the title and a cover image taken from the first
 * entry of a comma-separated images string. Only the image is clickable, and it opens
 * ArticleDetailsActivity with articleId under "ID".
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ItemHotArticleBinding
import com.talrolia.club.net.RetrofitUtils

class HotArticleAdapter(val dataList: List<ArticleDetails>) : RecyclerView.Adapter<HotArticleAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHotArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemHotArticleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data : ArticleDetails){
            val context = binding.root.context
            binding.nameView.text = data.userNackname
            binding.titleView.text = data.articleTitle
            // An item with a blank images string gets neither an image nor a click listener; those
            // of the item this view showed before are cleared.
            if (data.images.trim() == "") {
                Glide.with(context).clear(binding.imageView)
                binding.imageView.setOnClickListener(null)
                return
            }
            // Example: "a.jpg,b.jpg" splits into two entries, and only a.jpg is loaded, prefixed
            // with RetrofitUtils.url.
            val images = data.images.trim().split(",")
            if (images.isEmpty()) return
            // centerCrop scales the cover to fill the view and trims whatever overflows.
            Glide.with(context).load(RetrofitUtils.url + images[0]).centerCrop().into(binding.imageView)
            binding.imageView.setOnClickListener {
                context.startActivity(Intent(context,ArticleDetailsActivity::class.java).apply {
                    putExtra("ID",data.articleId)
                })
            }
        }
    }
}
