/*
 * Lists the user's own GPT entries from MyGPTViewModel and lets them open EditGPTActivity to
 * create one. The adapter and view model share one list. The view model fills it, and the mes
 * LiveData signals when to redraw.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityMyGptactivityBinding
import com.talrolia.club.user.adapter.MyGPTRVAdapter
import com.talrolia.club.user.viewmodel.MyGPTViewModel

class MyGPTActivity : BaseActivity<ActivityMyGptactivityBinding>() {

    lateinit var adapter: MyGPTRVAdapter

    val viewModel: MyGPTViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter holds the view model's own list, so notifyDataSetChanged shows whatever
        // loadDataList put there.
        adapter = MyGPTRVAdapter(viewModel.dataList)
        initView()
        viewModel.mes.observe(this) {
            // Only this exact message redraws the list. The empty view is hidden once rows exist
            // and is never shown again here.
            if (it == "获取成功") {
                adapter.notifyDataSetChanged()
                if (viewModel.dataList.size>0){
                    binding.emptyView.visibility = View.GONE
                }
            }
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.backView.setOnClickListener {
            finish()
        }
        binding.createView.setOnClickListener {
            val intent = Intent(this, EditGPTActivity::class.java)
            // Passes 1 under TYPE to open the editor for a new entry.
            intent.putExtra("TYPE", 1)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes after returning from the editor.
        viewModel.loadDataList()
    }


}
