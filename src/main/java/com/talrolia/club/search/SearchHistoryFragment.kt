/*
 * Shows the saved search keywords as a tappable list in binding.fl, reading them from the
 * activity-scoped SearchViewModel. Tapping a keyword re-runs that search, and the activity then
 * switches to the results page. Clearing goes through a confirmation dialog before the history is
 * wiped and the list is redrawn empty.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentSearchHistoryBinding
import com.talrolia.club.dialog.ConfirmDialog

class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {
    val viewModel by activityViewModels<SearchViewModel>()
    private var itemListener: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fl
            .setDataList(viewModel.historyList)
        // Searches for the tapped keyword through the shared view model, which the hosting
        // activity answers by showing results.
        binding.fl.setItemClickListener { viewModel.onSearchTriggered(it) }
        binding.emptyView.setOnClickListener {
            val confirmDialog = ConfirmDialog(requireContext())
                .apply {
                    setContent("确认清空记录？")
                    show()
                }
            // Wired after show(), through the dialog's binding, and dismisses the dialog before
            // clearing anything.
            confirmDialog.binding.confirmView.setOnClickListener {
                confirmDialog.dismiss()
                viewModel.emptyHistory()
                // Empties the in-memory list and passes it back to the widget so the view redraws
                // with no entries.
                viewModel.historyList.clear()
                binding.fl.setDataList(viewModel.historyList)
            }
            confirmDialog.binding.cancelView.setOnClickListener { confirmDialog.dismiss() }
        }
    }

    fun setItemClickListener(listener: (String) -> Unit) {
        this.itemListener = listener
    }
}
