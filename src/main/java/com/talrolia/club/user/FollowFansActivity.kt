/*
 * Shows either the user's follow list or fans list as a page-by-page list. The TYPE extra picks
 * the list once in onCreate. It fixes the title and tells getData which view model call to make.
 * Each page the view model emits is appended to dataList, which the adapter shares. The pager asks
 * for the next page by raising pageNum and calling getData again. The observer then uses pageNum
 * to tell an empty first page from the end of the data.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.databinding.ActivityFollowFansBinding
import com.talrolia.club.user.adapter.FollowFansAdapter
import com.talrolia.club.user.viewmodel.FollowFansViewModel

class FollowFansActivity : BaseActivity<ActivityFollowFansBinding>() {

    lateinit var adapter: FollowFansAdapter

    val viewModel: FollowFansViewModel by viewModels()

    /**
     * 1 means the follow list; any other value means fans.
     */
    var type: Int = 1
    val dataList = ArrayList<FollowUserInfoBean>()

    var pageNum = 1
    val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = intent.getIntExtra(TYPE, 1)
        adapter = FollowFansAdapter(dataList, type)

        initView()
        // Each emission is one page, added after the rows already shown. For example, 10 rows plus
        // a page of 10 inserts at position 10 with count 10.
        viewModel.data.observe(this) {
            // Runs before any early return, so the load-more footer stops even when the page is
            // empty.
            binding.srl.finishLoadMore()
            if (pageNum == 1) {
                // An empty first page shows the empty view and does not mark no-more-data.
                if (it.isEmpty()) { //刚打开的空页面
                    binding.emptyView.visibility = View.VISIBLE
                    return@observe
                }
            }
            if (it.isEmpty()) { //没数据了
                binding.srl.setNoMoreData(true)
                return@observe
            }
            dataList.addAll(it)
            adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
        }
        getData()
    }

    companion object {
        const val TYPE = "TYPE"
    }

    private fun initView() {

        binding.backView.setOnClickListener {
            finish()
        }

        binding.rv.adapter = adapter

        binding.srl.setEnableRefresh(false) //禁用刷新
        binding.srl.setOnLoadMoreListener {
            // The number is raised before the request, so the request asks for the next page.
            pageNum++
            getData()
        }

        if (type == 1) {
            binding.titleView.text = "我的关注"
        } else {
            binding.titleView.text = "我的粉丝"
        }
    }

    private fun getData() {
        if (type == 1) { //关注的
            viewModel.getFollowData(pageNum, pageSize)
        } else {
            viewModel.getFansData(pageNum, pageSize)
        }
    }


}
