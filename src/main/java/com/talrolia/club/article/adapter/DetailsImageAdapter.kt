/*
 * Shows an article's image paths as centre-cropped thumbnails and opens a full viewer when one is
 * tapped. Each bind loads RetrofitUtils.url plus the path. A tap sends ImageActivity the whole
 * list as a JSON string together with the tapped index, so the viewer gets every image and knows
 * where to begin. A shared-element transition links the tapped thumbnail to the opened screen.
 */
package com.talrolia.club.article.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.talrolia.club.common.ImageActivity
import com.talrolia.club.databinding.ItemDetailsImageBinding
import com.talrolia.club.net.RetrofitUtils

class DetailsImageAdapter(val dataList: List<String>, val activity: AppCompatActivity) :
    RecyclerView.Adapter<DetailsImageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemDetailsImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(position: Int) {
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves thumbnail
            // memory but drops transparency. encodeQuality sets the 0–100 quality Glide uses when
            // it re-encodes transformed bitmaps for its cache.
            val options = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(30)
            Glide.with(activity).load(RetrofitUtils.url + dataList[position])
                .centerCrop()
                .apply(options)
                .into(binding.imageView)
            binding.imageView.setOnClickListener {
                val intent = Intent(activity, ImageActivity::class.java)
                intent.putExtra("urlList", Gson().toJson(dataList))
                intent.putExtra("index", position)
              // The transition name is "image_view" followed by the position, for example
              // image_view2 for the third image. The opened screen must give a view the same name
              // for the animation to pair the two.
              val options= ActivityOptions.makeSceneTransitionAnimation(activity,binding.imageView,"image_view"+position)

                activity.startActivity(intent,options.toBundle())

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDetailsImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
