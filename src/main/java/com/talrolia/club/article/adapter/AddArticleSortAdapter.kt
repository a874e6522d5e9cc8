/*
 * Shows sort names as a single-choice list. The choice is kept in three places that the click
 * handler updates together: the select flag on each SortsChildData, checkView (the TextView styled
 * as chosen) and checkIndex (the index whose flag is cleared on the next tap). Binding styles a
 * row from its flag and records it as checkView when selected. A tap restyles the old view, clears
 * the old flag, then restyles the tapped view and sets its flag.
 */
package com.talrolia.club.article.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.R
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ItemAddArticleSortBinding

class AddArticleSortAdapter(private val dataList: ArrayList<SortsChildData>) :
    RecyclerView.Adapter<AddArticleSortAdapter.ViewHolder>() {

    /**
     * Null until a selected item is bound or a row is tapped; while null, the un-styling step is
     * skipped.
     */
    private var checkView: TextView? = null
    /**
     * Starts at 0, so the first tap clears the flag of item 0 whichever item was selected before.
     */
    private var checkIndex = 0

    inner class ViewHolder(private val binding: ItemAddArticleSortBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: SortsChildData, pos: Int) {
            binding.contentView.text = data.sortName
            // The look follows the item's select flag, so a recycled view shows its own item, and
            // checkView stays on the view that shows the selected item.
            binding.contentView.setTextColor(Color.parseColor(if (data.select) "#03A9F4" else "#AAAAAA"))
            binding.contentView.setBackgroundResource(if (data.select) R.drawable.bg_add_article_sort_true else R.drawable.bg_add_article_sort_false)
            if (data.select) checkView = binding.contentView
            // The old view and index are handled before checkView and checkIndex are replaced.
            // Tapping the chosen row again clears and then sets the same flag, leaving it chosen.
            binding.contentView.setOnClickListener {
                checkView?.run {
                    setTextColor(Color.parseColor("#AAAAAA"))
                }
                checkView?.run {
                    setBackgroundResource(R.drawable.bg_add_article_sort_false)
                }
                dataList[checkIndex].select = false

                checkView = binding.contentView
                // Uses the position captured at bind time.
                checkIndex = pos
                checkView?.run {
                    setTextColor(Color.parseColor("#03A9F4"))
                }
                checkView?.run {
                    setBackgroundResource(R.drawable.bg_add_article_sort_true)
                }
                dataList[checkIndex].select = true

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddArticleSortBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
