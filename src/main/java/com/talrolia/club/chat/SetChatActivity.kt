/*
 * Shows the chat settings screen for one peer, whose id arrives as the "userId" intent extra. The
 * view model loads its data on the IO dispatcher and then finishes setup on the main thread. The
 * seek bar label follows every progress change, but the value is saved only when a drag ends. The
 * empty button asks for confirmation, then passes the signed-in user's id and the peer's id to the
 * chat record DAO's deleteRead.
 */
package com.talrolia.club.chat

import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivitySetChatBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.room.AppDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetChatActivity : BaseActivity<ActivitySetChatBinding>() {
    val viewModel by viewModels<SetChatViewModel>()
    /**
     * -1 is the "no extra" sentinel, and emptyChatRecord skips the deletion while it still holds.
     */
    private var userId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.emptyView.setOnClickListener { showEmptyDialog() }
        binding.backView.setOnClickListener { finish() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.contextNumberView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Saving here rather than in onProgressChanged gives one save per drag instead of one
            // per tick.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveContextNumber(binding.seekBar.progress)
            }
        })
    }

    private fun initData() {
        userId = intent.getIntExtra("userId", -1)
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.initData(userId)
            // Runs only after initData has returned, because both calls are in the same coroutine.
            withContext(Dispatchers.Main) { viewModel.initDataOnMain(this@SetChatActivity) }
        }
    }

    /**
     * 显示
     */
    private fun showEmptyDialog() {
        ConfirmDialog(this).run {
            show()
            binding.titleView.text = "清空全部记录"
            binding.confirmView.setOnClickListener {
                emptyChatRecord()
                // Closes the dialog at once; the deletion keeps running in the activity's
                // lifecycleScope.
                this.cancel()
            }
        }
    }

    private fun emptyChatRecord() {
        if (userId != -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The DAO call runs on the IO dispatcher, and failures are not caught here.
                AppDatabaseUtils.getAppDatabase().chatRecordDao()
                    .deleteRead(MyApplication.userId, userId)
            }
        }
    }
}
