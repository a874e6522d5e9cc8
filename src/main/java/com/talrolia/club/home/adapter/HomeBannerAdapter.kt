/*
 * Feeds a banner carousel with Banner items. BannerAdapter creates holders through onCreateHolder
 * and binds each page through onBindView, which passes the item to the holder. Each page shows the
 * title and an image loaded from RetrofitUtils.url plus the image path. A tap on the image opens
 * either the article screen or a web page, depending on the banner's type.
 */
package com.talrolia.club.home.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.Banner
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ItemHomeBannerBinding
import com.talrolia.club.net.RetrofitUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * Silences lint's unused-result check for the whole class.
 */
@SuppressLint("CheckResult")
class HomeBannerAdapter(val dataList: List<Banner>) : BannerAdapter<Banner, HomeBannerAdapter.BannerViewHolder>(dataList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * position and size are ignored, so a page's content depends on its Banner alone.
     */
    override fun onBindView(holder: BannerViewHolder, data: Banner, position: Int, size: Int) {
        holder.setData(data)
    }

    inner class BannerViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data : Banner){
            // The image view's context is also used to launch the activities below.
            val context = binding.imageView.context
            Glide.with(context)
                .load(RetrofitUtils.url + data.image)
                .into(binding.imageView)
            binding.titleView.text = data.title
            binding.imageView.setOnClickListener {
                // Type 0 opens ArticleDetailsActivity with articleId under "ID". Type 1 opens
                // WebActivity with the title and url. Any other type makes the tap do nothing.
                when(data.type){
                    0 -> {
                        context.startActivity(Intent(context, ArticleDetailsActivity::class.java).apply {
                            putExtra("ID", data.articleId)
                        })
                    }
                    1 -> {
                        context.startActivity(Intent(context, WebActivity::class.java).apply {
                            putExtra("title", data.title)
                            putExtra("url", data.url)
                        })
                    }
                }
            }
        }
    }
}
