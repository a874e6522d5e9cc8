/*
 * Shows the articles the user has starred as a list that grows one page at a time. Each value from
 * the view model's live data is one page. An empty first page shows the empty view, a non-empty
 * page is appended, and a later empty page stops further loading.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.StarAdapter
import com.talrolia.club.article.viewmodel.StarViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.databinding.ActivityStarBinding

/**
 * Desc : 查看点赞的帖子
 */
class StarActivity : BaseActivity<ActivityStarBinding>() {

    /**
     * The adapter reads this same list, so rows are added here first and then announced to the
     * adapter.
     */
    val dataList = ArrayList<ArticleStarInfo>()
    val adapter = StarAdapter(dataList)
    val viewModel: StarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.dataListLD.observe(this) {
            binding.srl.finishLoadMore()
            // The empty view is shown only when the view model reports page 1 and that page has no
            // items.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (!it.isEmpty()) {
                    dataList.addAll(it)
                    // The page's rows are inserted at the end of the list.
                    adapter.notifyItemRangeInserted(
                        dataList.size - it.size,
                        it.size
                    )
                } else {
                    // An empty page after rows already exist tells the refresh layout that there
                    // is nothing more to load.
                    binding.srl.setNoMoreData(true)
                }
            }
        }
        // The first request is sent after the observer is registered, so the first page is not
        // missed.
        viewModel.getStar()
    }

    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh is turned off, so only load-more can fetch further pages.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener { viewModel.getStar() }
    }

}
