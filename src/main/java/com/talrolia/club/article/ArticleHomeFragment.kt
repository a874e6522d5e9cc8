/*
 * Shows the article home screen: a search entry, a publish button and a tab strip with one page
 * per sort. onViewCreated first sets up status-bar padding and the two click handlers, then
 * observes the view model's sort list and asks for it with getSorts. Each list the view model
 * emits goes to initTabRV, which builds a new pager adapter from it and links the tabs to the
 * pager.
 */
package com.talrolia.club.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.MyApplication
import com.talrolia.club.article.adapter.ArticleHomeViewPagerAdapter
import com.talrolia.club.article.viewmodel.ArticleHomeViewModel
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.SortBean
import com.talrolia.club.databinding.FragmentArticleHomeBinding
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.search.SearchActivity
import kotlin.jvm.JvmStatic

class ArticleHomeFragment : BaseFragment<FragmentArticleHomeBinding>() {
    val viewModel by viewModels<ArticleHomeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarView()
        binding.searchView.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        binding.publishView.setOnClickListener {
            // A userId of -1 sends the user to LoginActivity rather than AddArticleActivity.
            if (MyApplication.userId == -1) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), AddArticleActivity::class.java))
            }
        }
        // Each emission replaces the pager adapter, so the pages are rebuilt from the newest sort
        // list.
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            initTabRV(it)
        }
        viewModel.getSorts()
    }

    private fun initTabRV(dataList: List<SortBean.DataDTO>) {
        binding.viewPager.adapter =
            ArticleHomeViewPagerAdapter(childFragmentManager, lifecycle, dataList)
        // The mediator runs this callback once per tab when attached. If several sorts have id
        // 1001, the last one wins, and if none do, the pager stays on its first page.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, pos ->
            // the sort with id 1001 is selected by default
            if (dataList[pos].sortId == 1001) {
                binding.viewPager.currentItem = pos
            }
            tab.text = dataList[pos].sortName
        }.attach()
    }

    private fun setStatusBarView() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.statusBarView.setHeight(statusHeight)
            WindowInsetsCompat.CONSUMED
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ArticleHomeFragment()
    }
}
