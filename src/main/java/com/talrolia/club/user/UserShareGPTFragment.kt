/*
 * Shows one user's shared GPT entries as a list that grows one page at a time as the user pulls
 * up. The user id comes from the fragment arguments. The view model fetches each page and
 * publishes it, and each published page is appended to the view model's dataList, which the
 * adapter reads directly.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentUserShareGPTBinding
import com.talrolia.club.home.viewmodel.UserShareGPTViewModel
import com.talrolia.club.user.adapter.UserGPTAdapter

class UserShareGPTFragment : BaseFragment<FragmentUserShareGPTBinding>() {
    /**
     * Stays null when the fragment has no arguments, and then no page is ever requested. If the
     * arguments lack the key, the value is 0.
     */
    private var userId: Int? = null
    companion object {
        @JvmStatic
        fun newInstance(userId: Int) = UserShareGPTFragment().apply {
            arguments = Bundle().apply {
                putInt("USER_ID", userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt("USER_ID",0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than to its view, so dataList and pageNum survive when the
        // view is recreated.
        val viewModel by viewModels<UserShareGPTViewModel>()
        val adapter = UserGPTAdapter(viewModel.dataList)
        initView(viewModel, adapter)
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view. An empty later page goes to the else
            // branch below and stops further loading.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            if (it.isNotEmpty()) {
                // For example, with 20 rows already held and a page of 10, dataList grows to 30
                // and rows 20 through 29 are reported as inserted.
                viewModel.dataList.addAll(it)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(
                    viewModel.dataList.size - it.size, it.size
                )
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        userId?.let {
            viewModel.getDataList(it)
        }
    }

    private fun initView(viewModel: UserShareGPTViewModel, adapter: UserGPTAdapter) {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // Only pull-up loading is enabled, so pages are only ever appended and the list is never
        // reloaded from the start.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            userId?.let {
                viewModel.getDataList(it)
            }
        }
    }
}
