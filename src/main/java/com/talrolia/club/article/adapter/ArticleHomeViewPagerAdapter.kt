/*
 * Supplies one ViewPager2 page per sort in dataList. The page for sort 1000 is a SortFragment;
 * every other page is an ArticleListFragment given its sort id as a string argument.
 */
package com.talrolia.club.article.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.bean.SortBean
import com.talrolia.club.home.SortFragment

class ArticleHomeViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val dataList: List<SortBean.DataDTO>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // The follow tab (sort 1000) is the sort grid with the followed users' articles.
        if (dataList[position].sortId == 1000) return SortFragment()

        // ArticleListFragment reads the sort id from the "SORT_ID" argument as a string, not as an
        // Int.
        val bundle = Bundle()
        val articleListFragment = ArticleListFragment()
        bundle.putString("SORT_ID", dataList[position].sortId.toString())
        articleListFragment.arguments = bundle
        return articleListFragment
    }
}
