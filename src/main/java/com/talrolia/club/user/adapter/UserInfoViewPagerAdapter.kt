/*
 * Builds the two pages of one user's profile pager, both for the userId given at construction:
 * that user's articles and that user's shared roles.
 */
package com.talrolia.club.user.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.user.UserShareGPTFragment

/**
 * Page 0: the user's articles, page 1: the user's shared roles.
 */
class UserInfoViewPagerAdapter(val userId: Int, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Any position other than 1, including 0, falls through to the article list.
        if (position == 1) return UserShareGPTFragment.newInstance(userId)
        return ArticleListFragment().apply {
            // The id travels as a string under USER_ID.
            arguments = Bundle().apply { putString(ArticleListFragment.USER_ID, this@UserInfoViewPagerAdapter.userId.toString()) }
        }
    }

    override fun getItemCount() = 2
}
