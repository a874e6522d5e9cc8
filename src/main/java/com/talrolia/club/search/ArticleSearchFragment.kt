/*
 * Shows article search results page by page from a view model shared with the host activity. Each
 * load-more gesture raises pageNum and requests that page with keyword. The observer appends the
 * returned rows, shows the empty view for an empty first page, and ends paging on a later empty
 * page. When the result is null, it steps pageNum back.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.FragmentArticleSearchBinding

class ArticleSearchFragment : BaseFragment<FragmentArticleSearchBinding>() {
    private val dataList = ArrayList<ArticleDetails>()
    private val viewModel: SearchViewModel by activityViewModels()

    private val pageSize = 10
    private var pageNum = 1
    val adapter = ArticleListRVAdapter(dataList)
    /**
     * Sent with every load-more request; nothing here assigns it.
     */
    var keyword = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.articleLiveData.observe(viewLifecycleOwner) {
            // Runs first so the loading footer stops on every outcome, failure included.
            binding.srl.finishLoadMore()
            // null: the page failed, so the next load-more asks for it again.
            if (it == null) {
                pageNum--
                return@observe
            }
            if (pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else if (it.isEmpty()) {
                binding.srl.setNoMoreData(true)
            } else {
                dataList.addAll(it)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
            }

        }
    }

    fun initView() {

        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            pageNum++
            viewModel.getArticleDataList(pageNum, pageSize, keyword)
        }
    }
}
