/*
 * Shows one category of entries, chosen by the "SORT_ID" argument, as a list that only pages
 * forward through load-more. The fragment-scoped view model keeps dataList and pageNum, so the
 * list survives view recreation. Each mLiveData emission is one page: it is appended to dataList
 * with a range insert. An empty first page shows the empty view, and any later empty page marks
 * the end of the data.
 */
package com.talrolia.club.chatgptSort

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentChatGPTBinding
import kotlin.jvm.JvmStatic

class ChatGPTFragment : BaseFragment<FragmentChatGPTBinding>() {
    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private var sortId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            sortId = getInt("SORT_ID", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than the view, so the same instance and list come back
        // after the view is rebuilt.
        val viewModel by viewModels<ChatGPTViewModel>()
        val adapter = ChatGPTAdapter(viewModel.dataList, childFragmentManager)
        initView(viewModel, adapter)
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            // Runs for every emission, including empty ones, so the load-more footer always stops.
            binding.srl.finishLoadMore()
            if (viewModel.pageNum == 1 && it.isEmpty())
            //显示空视图
                binding.emptyView.visibility = View.VISIBLE
            else if (it.isNotEmpty()) {
                // A recreated view is handed the last page again, which already ends the retained
                // list.
                if (viewModel.dataList.lastOrNull() === it.last()) return@observe
                // For example, with 10 rows held and a 5-row page, the list grows to 15 and rows
                // 10 to 14 are inserted.
                viewModel.dataList.addAll(it)
                // The page's rows are inserted at the end of the list.
                adapter.notifyItemRangeInserted(
                    viewModel.dataList.size - it.size,
                    it.size
                )
            } else binding.srl.setNoMoreData(true)
        }
        // The observer is registered before this request is made.
        viewModel.getData(sortId)
    }

    private fun initView(viewModel: ChatGPTViewModel, adapter: ChatGPTAdapter) {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // Refresh is turned off, so the list only grows through load-more.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getData(sortId)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(sortId: Int): ChatGPTFragment {
            return ChatGPTFragment().apply {
                arguments = Bundle().apply {
                    putInt("SORT_ID", sortId)
                }
            }
        }
    }
}
