/*
 * Shows search results in a two-tab pager, and rebuilds the pager and its tabs whenever the shared
 * search ViewModel reports a new keyword.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentSearchResultBinding
import kotlinx.coroutines.launch

/**
 * Article and role results for the keyword; a new search while shown rebuilds both pages.
 */
class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {
    val viewModel by activityViewModels<SearchViewModel>()
    private var mediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager(viewModel.keyword)
        // Collection is tied to the view lifecycle: it stops when the view is destroyed and starts
        // again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchEvent.collect { initViewPager(it.keyword) }
        }
    }

    private fun initViewPager(keyword: String) {
        // The old mediator is detached before the adapter is replaced, so only the new mediator
        // sets the tab titles.
        mediator?.detach()
        binding.viewPager.adapter = SearchViewPagerAdapter(this, keyword)
        mediator = TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "帖子" else "角色"
        }.apply { attach() }
    }
}
