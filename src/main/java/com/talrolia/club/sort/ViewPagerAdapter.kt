/*
 * Feeds a ViewPager2 with one ArticleListFragment per page; each page's argument bundle tells the
 * fragment which sort to list and, from page 1 on, which child sort.
 */
package com.talrolia.club.sort

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.bean.SortsChildData

/**
 * Page 0 lists the whole sort, page n the child sort dataList[n-1].
 */
class ViewPagerAdapter(
    activity: FragmentActivity,
    val dataList: MutableList<SortsChildData>,
    val sortId: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString(ArticleListFragment.SORT_ID, sortId.toString())
        // Page 0 leaves SORT_CHILD_ID unset. Page 3, for example, gets the sortId of dataList[2].
        if (position > 0) {
            bundle.putString(ArticleListFragment.SORT_CHILD_ID, dataList[position - 1].sortId.toString())
        }
        return ArticleListFragment().apply { arguments = bundle }
    }

    /**
     * Reads the list's size on each call.
     */
    override fun getItemCount() = dataList.size + 1
}
