/*
 * Shows the given article list in a RecyclerView, one ItemArticleBinding per row, filled by the
 * holder from the article at its position.
 */
package com.talrolia.club.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ItemArticleBinding

/**
 * Article rows; each row is bound by [ViewHolder.setData].
 */
class ArticleListRVAdapter(val dataList: List<ArticleDetails>) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching to RecyclerView, while the parent still supplies the
        // row's layout params.
        return ViewHolder(ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
