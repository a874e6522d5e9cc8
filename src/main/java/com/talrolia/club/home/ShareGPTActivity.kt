/*
 * Displays a paged list of shared GPT entries with pull-up loading only. The adapter is built on
 * viewModel.dataList itself, so the view model appends each page to that list and the activity
 * only tells the adapter which range changed. Each "获取成功" message from mes drives that update
 * using pageNum and dataSize, which describe the last page. The first page is requested at the end
 * of onCreate, and later pages come from the load-more listener.
 */
package com.talrolia.club.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityShareGptActivityBinding
import com.talrolia.club.home.adapter.ShareGPTRVAdapter
import com.talrolia.club.home.viewmodel.ShareGPTViewModel

/**
 * @description: 分享的GPT列表
 */
class ShareGPTActivity : BaseActivity<ActivityShareGptActivityBinding>() {

    val viewModel by viewModels<ShareGPTViewModel>()

    /**
     * Must be assigned before initView runs, because initView attaches it to the RecyclerView.
     */
    lateinit var adapter: ShareGPTRVAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ShareGPTRVAdapter(viewModel.dataList, supportFragmentManager)
        initView()
        // Messages other than "获取成功" are ignored, so on those the load-more footer is not
        // finished.
        viewModel.mes.observe(this) {
            when (it) {
                "获取成功" -> {
                    binding.srl.finishLoadMore()
                    // The empty view shows only when the first page comes back empty. An empty
                    // later page, for example pageNum 3 with dataSize 0, instead reaches
                    // setNoMoreData(true).
                    if (viewModel.pageNum == 1 && viewModel.dataSize == 0) {
                        //显示空视图
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.emptyView.visibility = View.GONE
                        // For example, with dataList at 30 after a 10-row page, positions 20 to 29
                        // are inserted.
                        if (viewModel.dataSize > 0) {
                            // The page just loaded was appended; its rows are inserted at the end.
                            adapter.notifyItemRangeInserted(
                                viewModel.dataList.size - viewModel.dataSize,
                                viewModel.dataSize
                            )
                        } else {
                            binding.srl.setNoMoreData(true)
                        }
                    }
                }

                else -> {}
            }
        }
        viewModel.getShareDataList()
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        //无刷新事件
        binding.srl.setEnableRefresh(false)
        //上拉加载事件
        binding.srl.setOnLoadMoreListener { viewModel.getShareDataList() }
        binding.backView.setOnClickListener {
            finish()
        }
    }
}
