package com.talrolia.club.user

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityHistoryBinding
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ViewsHistory
import com.talrolia.club.user.adapter.HistoryRVAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the view history stored in the Room database and lets the user clear it.
 */
class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    private val dataList = ArrayList<ViewsHistory>()
    val adapter = HistoryRVAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        binding.rv.adapter = adapter

        // The database read runs on IO; the list is filled and the adapter reloaded on the main
        // thread, the only one that changes the list.
        lifecycleScope.launch(Dispatchers.IO) {
            val historyDao = AppDatabaseUtils.appDatabase.viewsHistoryDao()
            val rows = historyDao.getAll()
            withContext(Dispatchers.Main) {
                dataList.addAll(rows)
                adapter.reloadDataList()
            }
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.emptyView.setOnClickListener {
            emptyData()
        }
    }

    /**
     * Deletes each listed row one by one, from a copy taken on the main thread. The in-memory list
     * is cleared only after all deletes have run.
     */
    private fun emptyData() {
        val rows = dataList.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val historyDao = AppDatabaseUtils.appDatabase.viewsHistoryDao()
            for (data in rows) {
                historyDao.delete(data)
            }

            withContext(Dispatchers.Main) {
                dataList.clear()
                adapter.reloadDataList()
            }
        }
    }
}
