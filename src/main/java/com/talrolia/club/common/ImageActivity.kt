/*
 * A full-screen image pager: Gson parses the JSON list from the intent, each page is a plain
 * ImageView built in code, and Glide loads the server base URL joined with the path.
 */
package com.talrolia.club.common

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityImageBinding
import com.talrolia.club.net.RetrofitUtils

/**
 * Full-screen pager over the "urlList" extra (JSON list of relative paths), starting at "index".
 * Each page's image carries the transition name "image_view<position>" used by the caller.
 */
class ImageActivity : BaseActivity<ActivityImageBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra parses as an empty list, so the pager shows no pages.
        val urlList: List<String> = Gson().fromJson(intent.getStringExtra("urlList") ?: "[]",
            object : TypeToken<List<String>>() {}.type)
        binding.viewPager.adapter = ImageAdapter(urlList)
        // false skips the scroll animation, and ViewPager2 clamps an index past the end to the
        // last page.
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
    }

    private class ImageAdapter(val urlList: List<String>) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
        class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val imageView = ImageView(parent.context)
            /**
             * ViewPager2 requires each page to fill the pager, so both sizes are MATCH_PARENT.
             */
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return ViewHolder(imageView)
        }

        override fun getItemCount(): Int = urlList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Set on every bind because holders are reused across positions.
            holder.imageView.transitionName = "image_view$position"
            Glide.with(holder.imageView).load(RetrofitUtils.url + urlList[position]).into(holder.imageView)
        }
    }
}
