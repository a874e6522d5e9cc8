/*
 * Shows paged search results for a keyword taken from the fragment arguments, appending each page
 * into one list that the adapter displays. onViewCreated reads the keyword, builds the adapter
 * over that list, wires load-more and the results observer, then requests page 1. The pageNum
 * field is shared between the load-more listener and the observer, which uses it to tell an empty
 * first page from the end of the results.
 */
package com.talrolia.club.chatgptSort

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.databinding.FragmentChatGPTSearchResuBinding
import com.talrolia.club.search.SearchViewModel

class ChatGPTSearchResultFragment : BaseFragment<FragmentChatGPTSearchResuBinding>() {

    /**
     * Scoped to the activity, so this LiveData is shared with any other fragment of the same
     * activity that uses SearchViewModel.
     */
    private val viewModel: SearchViewModel by activityViewModels()

    private lateinit var adapter: ChatGPTAdapter
    var pageNum: Int = 0
    val pageSize = 10
    val chatgptDataList = arrayListOf<ChatGPTBean>()
    private var keyword: String = ""

    companion object {
        const val KEYWORD = "KEYWORD"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // Must run before initView and resetAndLoadData, which both use the adapter; it wraps the
        // same list instance, so in-place changes show after a notify call.
        adapter = ChatGPTAdapter(chatgptDataList, childFragmentManager)
        initView()
        resetAndLoadData(keyword)

    }

    private fun initData() {
        arguments?.let {
            keyword = "${it.getString(KEYWORD)}"
        }
    }

    /**
     * Resetting to page 1 makes the observer treat an empty response as "no results" rather than
     * "no more data".
     */
    private fun resetAndLoadData(keyword: String) {
        pageNum = 1
        chatgptDataList.clear()
        adapter.notifyDataSetChanged()
        binding.srl.setNoMoreData(false)
        binding.emptyView.visibility = View.GONE
        viewModel.searchChatGPTAndKeyword(pageNum, pageSize, keyword)
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.srl.setEnableRefresh(false)
        // The page number rises before the request, so after page 1 the first pull asks for page
        // 2.
        binding.srl.setOnLoadMoreListener { refreshLayout ->
            pageNum++
            viewModel.searchChatGPTAndKeyword(pageNum, pageSize, keyword)
        }
        viewModel.mChatGPTLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.srl.finishLoadMore()

            // Only an empty first page shows the empty view; an empty later page only stops
            // further load-more.
            if (pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (it.isNotEmpty()) {
                    // With 10 items already shown, a new page of 10 is inserted at positions 10 to
                    // 19.
                    val startIndex = chatgptDataList.size

                    chatgptDataList.addAll(it)
                    adapter.notifyItemRangeInserted(startIndex, it.size)
                } else {
                    binding.srl.setNoMoreData(true)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared list so a recreated view starts from an empty adapter.
        chatgptDataList.clear()
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = View.GONE
        Log.i("TAG", "onDestroyView:lull ")
    }

}
