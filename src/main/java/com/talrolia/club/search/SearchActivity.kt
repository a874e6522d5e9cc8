/*
 * Hosts the search screen and swaps the history and result fragments in R.id.content to follow the
 * view model's screenState flow. The keyboard search action and the back key both go through the
 * view model. The collector in observeScreenState then answers each new state by rewriting the
 * keyword box and replacing the fragment. Child fragments that ask for the activity-scoped view
 * model get this same instance, so they can push searches into the same state flow.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivitySearchBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Scoped to this activity, so it survives configuration changes and is shared with fragments
     * that request the activity's view model.
     */
    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Started in onCreate, so the first state the flow holds decides which fragment is shown
        // at launch.
        observeScreenState()
        handleBackButton()
    }

    private fun initView() {
        binding.cancelView.setOnClickListener { finish() }
        // Returning true consumes the search action; any other action returns false and keeps the
        // editor's default handling.
        binding.keyword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.i("TAG", "initView:搜索 ")
                viewModel.onSearchTriggered(binding.keyword.text.toString()) // 触发搜索
                true
            } else {
                false
            }
        }
    }

    private fun observeScreenState() {
        lifecycleScope.launch {
            // collectLatest drops unfinished work for an older state once a newer one arrives, and
            // lifecycleScope ends the collection when the activity is destroyed.
            viewModel.screenState.collectLatest { state ->
                when (state) {
                    is SearchScreenState.ShowHistory -> {
                        binding.keyword.text.clear()
                        replaceFragment(SearchHistoryFragment()) // 显示历史记录页
                    }

                    is SearchScreenState.ShowResults -> {
                        Log.i("TAG", "observeScreenState:理论来 ")
                        binding.keyword.setText(viewModel.keyword)
                        // Puts the cursor after the last character of the restored keyword.
                        binding.keyword.setSelection(viewModel.keyword.length)
                        replaceFragment(SearchResultFragment()) // 显示搜索结果页
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * 拦截返回键
     */
    private fun handleBackButton() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Reads the current state synchronously instead of waiting on the collector.
                if (viewModel.screenState.value is SearchScreenState.ShowResults) {
                    // 如果当前在结果页，返回历史记录页
                    viewModel.showHistoryScreen()
                } else {
                    // 如果当前在历史记录页，关闭 Activity
                    finish()
                }
            }
        })
    }

    private fun replaceFragment(fragment: Fragment) {
        // No back stack entry is added, so the back key never pops fragments and only the callback
        // above decides what back does.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }
}
