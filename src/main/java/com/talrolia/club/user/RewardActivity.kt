/*
 * Shows a paged list of gift records loaded through the view model, and pull-to-load-more is the
 * only way to fetch further pages. The activity's dataList is the adapter's backing list, so each
 * non-empty page is appended there and the adapter redraws. An empty page ends paging, or shows
 * the empty view when it is the first page.
 */
package com.talrolia.club.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ActivityRewardBinding
import com.talrolia.club.user.adapter.RewardAdapter
import com.talrolia.club.user.viewmodel.RewardViewModel

class RewardActivity : BaseActivity<ActivityRewardBinding>() {

    val viewModel by viewModels<RewardViewModel>()

    /**
     * This list is shared with rewardAdapter and only grows, since nothing here clears it.
     */
    val dataList = ArrayList<ArticleGiftInfo>()

    val rewardAdapter = RewardAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backView.setOnClickListener { finish() }
        initRVView()
        viewModel.dataListLD.observe(this) {
            // This runs first so the load-more spinner stops whatever the page holds.
            binding.srl.finishLoadMore()
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.isVisible = true
                return@observe
            }
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                rewardAdapter.notifyDataSetChanged()
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.getReward()
    }

    private fun initRVView() {
        // 设置适配器
        binding.rv.apply {
            adapter = rewardAdapter
            layoutManager = LinearLayoutManager(this@RewardActivity)
        }

        // 设置刷新控件只使用上拉加载功能
        binding.srl.apply {
            setEnableRefresh(false) // 禁用下拉刷新
            // 设置上拉加载监听
            setOnLoadMoreListener {
                // 调用ViewModel的getReward方法加载更多数据
                viewModel.getReward()
            }
        }
    }
}
