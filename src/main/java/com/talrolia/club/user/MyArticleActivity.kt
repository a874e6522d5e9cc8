/*
 * Hosts an ArticleListFragment in content_fl and hands it the current user's id, so the fragment
 * lists that user's articles. The back button closes the screen.
 */
package com.talrolia.club.user

import android.os.Bundle
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityMyArticleBinding

class MyArticleActivity : BaseActivity<ActivityMyArticleBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a recreation the fragment manager restores the fragment itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val articleListFragment = ArticleListFragment()

            val bundle = Bundle()
            // The id is passed as a string under the "USER_ID" key.
            bundle.putString("USER_ID", MyApplication.userId.toString())
            articleListFragment.arguments = bundle

            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.content_fl, articleListFragment)
                .commit()
        }

        binding.backView.setOnClickListener {
            finish()
        }
    }
}
