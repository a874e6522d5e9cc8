/*
 * Shows the articles from CollectViewModel as a list that grows one page at a time. Each value
 * emitted by viewModel.data is one page, which is appended to dataList and shown through the
 * adapter. An empty first page shows the empty view, and an empty later page stops further
 * load-more.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ActivityCollectBinding
import com.talrolia.club.user.viewmodel.CollectViewModel

class CollectActivity: BaseActivity<ActivityCollectBinding>() {

    val viewModel by viewModels<CollectViewModel>()

    val dataList = ArrayList<ArticleDetails>()
    /**
     * The adapter is built on dataList itself, so every change to that list needs a matching
     * notify call.
     */
    val adapter = ArticleListRVAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        viewModel.data.observe(this){ data->
            binding.srl.finishLoadMore()
            // An empty first page returns before setNoMoreData, so only the empty view changes.
            if (viewModel.pageNum == 1 && data.isEmpty()) {
                //数据为空
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            // For example, if page 3 comes back empty, load-more is switched off.
            if (data.isEmpty()) {
                binding.srl.setNoMoreData(true)
            } else {
                Log.i("TAG", "onCreate: "+data.size)
                // With 10 rows already shown and 10 new ones, the insert covers positions 10 to
                // 19.
                dataList.addAll(data)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(dataList.size - data.size, data.size)
            }
        }
        viewModel.loadData()

    }

    private fun initView() {
        binding.rv.adapter = adapter
        // With refresh turned off, pageNum only ever goes up and dataList is never cleared.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            // The page number is raised before loadData runs, which is the value the view model
            // has when the next page is requested.
            viewModel.pageNum += 1
            viewModel.loadData()
        }

    }

}
