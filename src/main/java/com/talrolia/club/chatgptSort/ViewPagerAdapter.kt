/*
 * Pages the AI role sorts in a ViewPager2 with one ChatGPTFragment per tab plus an extra leading
 * tab, so 3 sorts give 4 pages and page 2 shows dataList[1].
 */
package com.talrolia.club.chatgptSort

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.bean.ChatGPTSortBean

/**
 * Page 0 is the hot tab (sort id 0), page n the sort dataList[n-1].
 */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: MutableList<ChatGPTSortBean>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return ChatGPTFragment.newInstance(if (position == 0) 0 else dataList[position - 1].chatSortId)
    }

    override fun getItemCount() = dataList.size + 1
}
