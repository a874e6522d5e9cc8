/*
 * Binds one article record to a list row: text fields, role and moderator badges, avatar, gender
 * icon, a tap that opens the article detail screen, and up to three preview images. setData is the
 * only entry point and calls the private helpers on every bind. Because a RecyclerView reuses this
 * holder for different articles, each helper explicitly resets the visibility and heights it may
 * have changed on an earlier bind.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemArticleBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.SizeUtils
import com.talrolia.club.utils.StringUtils
import com.talrolia.club.utils.TimeUtils

class ViewHolder(val binding: ItemArticleBinding):RecyclerView.ViewHolder(binding.root) {


    /**
     * Server-relative image paths are appended directly to RetrofitUtils.url, so they must not
     * carry their own host.
     */
    fun setData(data:ArticleDetails){
        binding.titleView.text = data.articleTitle
        binding.contentView.text = data.articleContent
        binding.nameView.text =data.userNackname
        binding.viewsView.text = StringUtils.formatNumber(data.articleViews)
        binding.timeView.text = TimeUtils.getTimeAgo(data.articleDate)
        binding.mesView.text = StringUtils.formatNumber(data.commentTotal)
        binding.starView.text = data.starTotal.toString()
        setRoleName(data)
        setModerators(data.moderatorsInfo)
        binding.lastReplyView.text = "最后回复"+TimeUtils.getTimeAgo(data.lastReply)
        Glide.with(binding.headView.context)
            .load(RetrofitUtils.url+data.userProfilePhoto)
            .into(binding.headView)
        // Only gender 1 gets the male icon; any other value, including 0 or unknown codes, shows
        // the female icon.
        if(data.gender==1){
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
        }else{
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
        }

        // The lambda captures this bind's data, so a recycled row opens the article it currently
        // shows; the detail screen receives articleId under the key "ID".
        binding.cl.setOnClickListener {
            val intent = Intent(binding.root.context,ArticleDetailsActivity::class.java)
            intent.putExtra("ID",data.articleId)
           binding.root.context.startActivity(intent)
        }

        setImage(data.images)

    }

    private fun setRoleName(data:ArticleDetails){
        // When roleName equals the fixed label compared here, the badge is hidden and no colour is
        // parsed; otherwise it must be made visible again in case a previous bind hid it.
        if(data.roleName=="普通用户"){
            binding.roleNameView.visibility = View.GONE
            return
        }else{
            binding.roleNameView.visibility = View.VISIBLE
        }
        // A fresh rounded rectangle is built per bind so each badge can take its own colour from
        // the data.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5f
        // Color.parseColor throws IllegalArgumentException if roleColor is not a form it accepts,
        // such as "#RRGGBB".
        drawable.setColor(Color.parseColor(data.roleColor)) // 设置背景颜色
        binding.roleNameView.background = drawable
        binding.roleNameView.text = data.roleName
    }

    /**
     * 设置版主信息
     */
    private fun setModerators(data:ModeratorsInfoBean?){

        // A null moderator record hides the badge; a non-null one re-shows it, which matters when
        // the holder was last bound to an article without moderators.
        if (data==null){
            binding.moderatorsView.visibility = View.GONE
            return
        }else{
            binding.moderatorsView.visibility = View.VISIBLE
        }

        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5f
        // Same parse rule as the role badge: moderatorsColor must be a colour string parseColor
        // accepts.
        drawable.setColor(Color.parseColor(data.moderatorsColor)) // 设置背景颜色
        binding.moderatorsView.background = drawable
        binding.moderatorsView.text = data.moderatorsName
    }

    /**
     * 设置图片
     */
    private fun setImage(images: String){
        // Hidden first so that a blank image string leaves no stale pictures from the article this
        // holder showed before.
        binding.linearLayout.visibility = View.GONE
        if (images.trim()==""){
            return
        }
        // The count comes from splitting the trimmed string on commas, for example "a.jpg,b.jpg"
        // gives 2 and routes to setImage2, while "a,b,c,d" gives 4 and takes the last branch.
        val num = images.trim().split(",").size
        val list = images.trim().split(",")
        if (num==1){
            setImage1(list)
        }else if (num==2){
            setImage2(list)
        }else if (num>=3){
            // Three or more entries share one layout: only the first three paths are loaded and
            // any extra entries are ignored.
            binding.linearLayout.visibility = View.VISIBLE
            binding.imageView1.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView3.visibility = View.VISIBLE
            // 修改 ImageView 的高度
            val imageView1LayoutParams = binding.imageView1.layoutParams
            // Heights are set on every bind because setImage1 may have left imageView1 at 200dp on
            // a recycled holder.
            imageView1LayoutParams.height = SizeUtils.dp2px(150f) // 这里将高度设置为 150dp
            binding.imageView1.layoutParams = imageView1LayoutParams
            // 修改 ImageView 的高度
            val imageView2LayoutParams = binding.imageView2.layoutParams
            imageView2LayoutParams.height = SizeUtils.dp2px(150f) // 这里将高度设置为 150dp
            binding.imageView2.layoutParams = imageView2LayoutParams
            // 修改 ImageView 的高度
            val imageView3LayoutParams = binding.imageView3.layoutParams
            imageView3LayoutParams.height = SizeUtils.dp2px(150f) // 这里将高度设置为 150dp
            binding.imageView3.layoutParams = imageView3LayoutParams
            // Asks the container to re-measure after all three height changes.
            binding.linearLayout.requestLayout()
            // RGB_565 uses 2 bytes per pixel instead of 4, and encodeQuality 30 lowers the quality
            // of bitmaps Glide encodes into its disk cache.
            val options = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(30)
            // CenterCrop runs before RoundedCorners, so the 10-pixel radius rounds the cropped
            // frame rather than the source image.
            Glide.with(binding.imageView1.context)
                .load(RetrofitUtils.url+list[0])
                .transform(CenterCrop(),RoundedCorners(10))
                .apply(options)
                .into(binding.imageView1)
            Glide.with(binding.imageView2.context)
                .load(RetrofitUtils.url+list[1])
                .transform(CenterCrop(),RoundedCorners(10))
                .apply(options)
                .into(binding.imageView2)
            Glide.with(binding.imageView3.context)
                .load(RetrofitUtils.url+list[2])
                .transform(CenterCrop(),RoundedCorners(10))
                .apply(options)
                .into(binding.imageView3)
        }
    }

    /**
     * A single image is shown taller, at 200dp, with the other two views set to GONE so they take
     * no space.
     */
    private fun setImage1(urls:List<String>){
        binding.linearLayout.visibility = View.VISIBLE
        binding.imageView1.visibility = View.VISIBLE
        binding.imageView2.visibility = View.GONE
        binding.imageView3.visibility = View.GONE

        // 修改 ImageView 的高度
        val imageView1LayoutParams = binding.imageView1.layoutParams
        imageView1LayoutParams.height = SizeUtils.dp2px(200f) // 这里将高度设置为 200dp
        binding.imageView1.layoutParams = imageView1LayoutParams

        val options = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .encodeQuality(30)
        Glide.with(binding.imageView1.context)
            .load(RetrofitUtils.url+urls[0])
            .apply(options)
            .transform(CenterCrop(),RoundedCorners(10))
            .into(binding.imageView1)
    }

    /**
     * Two images sit side by side at 150dp each, and the third view is set to GONE so a previous
     * three-image bind does not leave it showing.
     */
    private fun setImage2(urls:List<String>) {
        binding.linearLayout.visibility = View.VISIBLE
        binding.imageView1.visibility = View.VISIBLE
        binding.imageView2.visibility = View.VISIBLE
        binding.imageView3.visibility = View.GONE
        // 修改 ImageView 的高度
        val imageView1LayoutParams = binding.imageView1.layoutParams
        imageView1LayoutParams.height = SizeUtils.dp2px(150f) // 这里将高度设置为 150dp
        binding.imageView1.layoutParams = imageView1LayoutParams
        // 修改 ImageView 的高度
        val imageView2LayoutParams = binding.imageView2.layoutParams
        imageView2LayoutParams.height = SizeUtils.dp2px(150f) // 这里将高度设置为 150dp
        binding.imageView2.layoutParams = imageView2LayoutParams
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .encodeQuality(30)
        Glide.with(binding.imageView1.context)
            .load(RetrofitUtils.url+urls[0])
            .apply(options)
            .transform(CenterCrop(),RoundedCorners(10))
            .into(binding.imageView1)
        Glide.with(binding.imageView2.context)
            .load(RetrofitUtils.url+urls[1])
            .apply(options)
            .transform(CenterCrop(),RoundedCorners(10))
            .into(binding.imageView2)

    }
}
