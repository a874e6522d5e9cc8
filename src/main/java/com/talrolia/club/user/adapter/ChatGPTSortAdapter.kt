/*
 * Lists sort names as tappable chips and moves a single highlight between them. The adapter keeps
 * the highlighted text view and its position in fields shared by all holders. A tap or a bind of a
 * selected item moves the highlight: it grays the old view, clears that item's select flag, then
 * colors the new view and sets its flag. A tap also passes the item's chatSortId to the callback
 * set through setOnClickSort.
 */
package com.talrolia.club.user.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.R
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.databinding.ItemChatGptSortBinding

class ChatGPTSortAdapter(val dataList: List<ChatGPTSortBean>) : RecyclerView.Adapter<ChatGPTSortAdapter.ViewHolder>() {
    private var checkView: TextView? = null
    /**
     * Starts at 0, so the first move clears item 0's select flag whether or not it was set.
     */
    private var checkIndex = 0
    /**
     * Null until setOnClickSort is called. Until then, taps still move the highlight but report
     * nothing.
     */
    private var onClickItemSort: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChatGptSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position], position)
    }

    override fun getItemCount() = dataList.size


    inner class ViewHolder(private val binding: ItemChatGptSortBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTSortBean, pos: Int) {
            binding.contentView.text = data.sortName
            // pos is fixed when the row is bound. For example, with item 2 highlighted, tapping
            // item 5 grays item 2's view and sets dataList[2].select to false. It then highlights
            // item 5, sets its flag and reports item 5's chatSortId.
            binding.contentView.setOnClickListener {
                checkView?.setTextColor(Color.parseColor("#AAAAAA"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_false)
                dataList[checkIndex].select = false

                checkView = binding.contentView
                checkIndex = pos

                checkView?.setTextColor(Color.parseColor("#03A9F4"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_true)
                dataList[checkIndex].select = true
                onClickItemSort?.invoke(data.chatSortId)
            }
            // Binding a selected item makes its view the tracked checkView, so a later tap
            // elsewhere can un-highlight it. No callback fires on this path.
            if (data.select) {
                checkView?.setTextColor(Color.parseColor("#AAAAAA"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_false)
                dataList[checkIndex].select = false

                checkView = binding.contentView
                checkIndex = pos
                checkView?.setTextColor(Color.parseColor("#03A9F4"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_true)
                dataList[checkIndex].select = true
            } else {
                // A recycled view may still show another item's highlight.
                binding.contentView.setTextColor(Color.parseColor("#AAAAAA"))
                binding.contentView.setBackgroundResource(R.drawable.bg_add_article_sort_false)
            }
        }
    }

    fun setOnClickSort(block: (Int) -> Unit) {
        onClickItemSort = block
    }
}
