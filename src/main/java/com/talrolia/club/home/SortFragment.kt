/*
 * Shows a five-column grid of sort entries above a paged list of followed articles, both fed by
 * SortViewModel's LiveData. Each mLiveData emission rebuilds the grid adapter from
 * viewModel.dataList. Each followDataList emission is appended to this fragment's own list. Paging
 * is pull-up only: the load-more listener raises viewModel.pageNum before requesting that page,
 * and the observer reads pageNum to tell an empty first page from an empty later one.
 */
package com.talrolia.club.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.club.MyApplication
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.FragmentSortBinding
import com.talrolia.club.home.adapter.SortRVAdapter
import com.talrolia.club.home.viewmodel.SortViewModel

class SortFragment : BaseFragment<FragmentSortBinding>() {

    val viewModel by viewModels<SortViewModel>()
    /**
     * Holds every page received so far; it is passed to followAdapter and grown in place by the
     * followDataList observer.
     */
    private val followDataList = ArrayList<ArticleDetails>()
    private val followAdapter = ArticleListRVAdapter(followDataList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored, and viewModel.dataList is read instead.
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            initSortRV()
        }
        viewModel.followDataList.observe(viewLifecycleOwner) {
            // This runs before the early returns, so each reply ends the load-more state.
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view and adds nothing, while an empty later page
            // turns off further loading.
            if (viewModel.pageNum == 1){
                if (it.isEmpty()){
                    binding.emptyView.visibility = View.VISIBLE
                    return@observe
                }
            }
            if (it.isEmpty()){
                binding.srl.setNoMoreData(true)
            }
            // A recreated view is handed the last page again, which already ends the list.
            if (followDataList.lastOrNull() === it.lastOrNull()) return@observe
            // Example: with 20 rows held and a 10-row page arriving, the list grows to 30 and
            // positions 20 to 29 are announced.
            followDataList.addAll(it)
            // The page's rows are inserted at the end of the list.
            followAdapter.notifyItemRangeInserted(followDataList.size - it.size, it.size)
        }
        initFollowRV()
        // With an empty token the empty view is shown at once, and nothing in this fragment hides
        // it later.
        if (MyApplication.token == "") binding.emptyView.visibility = View.VISIBLE
    }

    private fun initSortRV() {
        val adapter = SortRVAdapter(viewModel.dataList)
        val layoutManager = GridLayoutManager(context, 5)
        binding.sortRv.layoutManager = layoutManager
        binding.sortRv.adapter = adapter
    }

    private fun initFollowRV() {
        binding.followRv.adapter = followAdapter
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            // pageNum is raised before the request, so the observer's pageNum == 1 test checks the
            // page being loaded.
            viewModel.pageNum++
            viewModel.getFollowData(viewModel.pageNum, viewModel.pageSize)
        }
    }
}
