/*
 * Lists viewing-history entries, each with a title, a sort name and a relative time. Tapping a row
 * opens that article's detail screen. The adapter reads the caller's mutable list directly, so
 * callers change the list and then call reloadDataList.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.databinding.ItemViewsHistoryBinding
import com.talrolia.club.room.ViewsHistory
import com.talrolia.club.utils.TimeUtils

class HistoryRVAdapter(val dataList: MutableList<ViewsHistory>) :
    RecyclerView.Adapter<HistoryRVAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemViewsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Rebinds every row, because the adapter is never told which entries changed.
     */
    fun reloadDataList() = notifyDataSetChanged()


    inner class ViewHolder(val binding: ItemViewsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ViewsHistory) {
            binding.titleView.text = data.title
            binding.sortView.text = data.sortName
            // TimeUtils.getTimeAgo turns the stored time into the text shown here.
            binding.timeView.text = TimeUtils.getTimeAgo(data.time)
            binding.cl.setOnClickListener {
                val intent = Intent(binding.root.context, ArticleDetailsActivity::class.java)
                // ArticleDetailsActivity receives the article id under the key ID.
                intent.putExtra("ID", data.articleId)
                binding.root.context.startActivity(intent)
            }
        }

    }
}
