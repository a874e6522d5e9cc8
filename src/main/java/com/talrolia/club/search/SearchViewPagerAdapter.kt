/*
 * Supplies the two result pages of the search screen to a ViewPager2, articles at position 0 and
 * ChatGPT results at position 1. Both pages get the same keyword in their arguments under the
 * "KEYWORD" key, which may be null.
 */
package com.talrolia.club.search

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.chatgptSort.ChatGPTSearchResultFragment

/**
 * 搜索结果view pager适配器
 */
class SearchViewPagerAdapter(
    fragment: Fragment,
    val mKeyword: String?
) : FragmentStateAdapter(fragment) {

    /**
     * 根据索引不同创建不同的fragment
     */
    override fun createFragment(position: Int): Fragment {
        // Only 0 and 1 are reachable because getItemCount returns 2; any other position would get
        // an empty Fragment.
        when (position) {
            0 -> return createArticleListFragment(mKeyword)
            1 -> return createChatGPTSearchResultFragment(mKeyword)
        }
        return Fragment()
    }

    /**
     * 创建文章列表
     */
    private fun createArticleListFragment(keyword: String?): ArticleListFragment {
        val fragment = ArticleListFragment()
        val bundle = Bundle()
        // Arguments are kept across fragment recreation, so the page can still read the keyword
        // after being restored.
        bundle.putString("KEYWORD", keyword)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 创建Chat GPT搜索结果列表
     */
    private fun createChatGPTSearchResultFragment(keyword: String?): ChatGPTSearchResultFragment {
        val fragment = ChatGPTSearchResultFragment()
        val bundle = Bundle()
        bundle.putString("KEYWORD", keyword)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 返回两个item
     */
    override fun getItemCount(): Int {
        return 2
    }
}
