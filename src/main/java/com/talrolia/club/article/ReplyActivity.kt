/*
 * Shows a paged list of replies, with load-more only. The activity owns dataList and hands it to
 * ReplyAdapter at construction, so rows appear by appending to dataList and then notifying the
 * adapter. The view model's dataListLD supplies each page, first requested in onCreate and then
 * from the load-more listener.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ReplyAdapter
import com.talrolia.club.article.viewmodel.ReplyViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.databinding.ActivityReplyBinding

class ReplyActivity : BaseActivity<ActivityReplyBinding>() {
    val dataList = arrayListOf<CommentBean>()
    val adapter = ReplyAdapter(dataList)
    val viewModel by viewModels<ReplyViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.dataListLD.observe(this){
            binding.srl.finishLoadMore()
            // Only an empty first page shows emptyView; an empty later page ends paging instead.
            if (viewModel.pageNum == 1 && (it.isEmpty())) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            if (it.isNotEmpty()) {
                // With 15 rows held and a page of 5, dataList reaches 20 and rows 15 to 19 are
                // inserted.
                dataList.addAll(it)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(
                    dataList.size - it.size,
                    it.size
                )
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.getReply()
    }

    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // With refresh disabled, rows are only ever added, never reloaded from the start.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener { viewModel.getReply() }
    }
}
