/*
 * Shows a paged list of articles, filtered by the sort, child sort, user id and keyword passed in
 * the arguments. onViewCreated builds the adapter over the view model's dataList, wires load-more,
 * copies the arguments into the four fields, then requests the first page. Later pages come from
 * the load-more listener with the same filters. Each page the view model emits is either appended
 * to the list or ends paging.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.article.viewmodel.ArticleListViewModel
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentArticleListBinding

class ArticleListFragment : BaseFragment<FragmentArticleListBinding>() {
    var sortId: String? = null
    var sortChildId: String? = null
    var userId: String? = null
    var keyword: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel by viewModels<ArticleListViewModel>()
        val adapter = ArticleListRVAdapter(viewModel.dataList)
        initView(viewModel, adapter)
        // initData must run before getDataList, or the first request would go out with every
        // filter null. The load-more lambda reads the fields only when it fires, so it sees the
        // values set here.
        initData()
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            // An empty first page shows emptyView instead of list rows.
            if (viewModel.pageNum == 1 && (it.data.data.isNullOrEmpty())) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            if (it.data.data.isNotEmpty()) {
                // For example, with 20 rows already held and a page of 10, dataList grows to 30
                // and rows 20 to 29 are announced.
                viewModel.dataList.addAll(it.data.data)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(
                    viewModel.dataList.size - it.data.data.size, it.data.data.size
                )
            } else {
                // An empty later page marks the end, so the footer stops offering load-more.
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.getDataList(sortId, sortChildId, userId, keyword)
    }

    private fun initView(
        viewModel: ArticleListViewModel,
        adapter: ArticleListRVAdapter
    ) {
        binding.apply {
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(activity)
            // Pull-to-refresh is off, so the list only grows through load-more.
            srl.setEnableRefresh(false)
            srl.setOnLoadMoreListener { viewModel.getDataList(sortId, sortChildId, userId, keyword) }
        }
    }

    private fun initData() {
        arguments?.let {
            sortId = it.getString(SORT_ID)
            sortChildId = it.getString(SORT_CHILD_ID)
            userId = it.getString(USER_ID)
            keyword = it.getString(KEYWORD)
        }
    }

    companion object {
        const val SORT_ID = "SORT_ID"
        const val SORT_CHILD_ID = "SORT_CHILD_ID"
        const val USER_ID = "USER_ID"
        const val KEYWORD = "KEYWORD"
    }
}
