/*
 * Supplies the five top-level pages for a ViewPager2, building a fresh fragment each time the
 * pager asks for a position.
 */
package com.talrolia.club.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.article.ArticleHomeFragment
import com.talrolia.club.chatgptSort.ChatGPTSortFragment
import com.talrolia.club.home.HomeFragment
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.home.MyFragment

class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {


    override fun createFragment(position: Int): Fragment {

        if (position == 0) return HomeFragment()
        if (position == 1) return ChatGPTSortFragment()
        if (position == 2) return ArticleHomeFragment.newInstance()
        if (position == 3) return MessageFragment()
        if (position == 4) return MyFragment()
        // Reached only for positions outside 0 to 4, which the pager does not request while
        // getItemCount returns 5; any such position also yields MyFragment.
        return MyFragment()
    }

    override fun getItemCount(): Int {
        return 5
    }
}
