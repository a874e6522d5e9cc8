/*
 * Loads all sort categories through a fragment-scoped view model and builds a ViewPager with a tab
 * row from them, where position 0 is a fixed tab and each later position maps to one category. It
 * also sizes a status bar placeholder view to the system status bar inset.
 */
package com.talrolia.club.chatgptSort

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.databinding.FragmentChatGPTSortBinding

class ChatGPTSortFragment : BaseFragment<com.talrolia.club.databinding.FragmentChatGPTSortBinding>() {

    val viewModel: ChatGPTSortViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission builds a new adapter and attaches a new tab mediator for the new list.
        viewModel.sortListLiveData.observe(viewLifecycleOwner) {
            initTabRV(it)
        }
        setStatusBarView()
        // The request is sent after the observer is registered, and its result arrives through
        // sortListLiveData.
        viewModel.getChatGPTSortAll()

    }

    private fun initTabRV(dataList: MutableList<ChatGPTSortBean>) {
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, dataList)
        binding.viewPager.adapter = adapter
        // The first tab is a fixed "hot" tab, so sort entries are shifted by one
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "热门" else dataList[position - 1].sortName
        }.attach()


    }

    private fun setStatusBarView() {
        // Sets the placeholder height to the top status bar inset. Returning CONSUMED stops the
        // insets from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.statusBarView.setHeight(top)
            WindowInsetsCompat.CONSUMED
        }
    }

}
