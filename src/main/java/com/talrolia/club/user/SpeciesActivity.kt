/*
 * Lets the user look up a key's status. A typed key is sent to the view model for a query while a
 * loading dialog shows, and either a message toast or the returned status closes the dialog. On
 * start it also reads the user record for the id held by MyApplication from the local database and
 * applies it to the screen. It then asks the view model for the purchase URL that the buy button
 * opens in WebActivity.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivitySpeciesBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.viewmodel.SpeciesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeciesActivity : BaseActivity<ActivitySpeciesBinding>() {
    lateinit var dialog: LoadingDialog
    val viewModel: SpeciesViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        initView()
        localInfo()
        viewModel.mesLiveData.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.keyStatusLive.observe(this) {
            dialog.dismiss()
            initKeyData(it)
        }
        viewModel.loadBuyUrl()
    }

    private fun initView() {
        binding.sessBtn.setOnClickListener {
            // A blank or whitespace-only entry sends no query and shows no dialog.
            if (binding.sessEt.text.toString().trim() != "") {
                viewModel.queryBalance(binding.sessEt.text.toString().trim())
                showDialog()
            }
        }
        binding.buyKeyView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // The URL is read when tapped, so it holds whatever loadBuyUrl has set by then.
            intent.putExtra("url", viewModel.buyUrl)
            startActivity(intent)
        }
    }

    private fun localInfo() {
        // The database read runs on the IO dispatcher, and only the view update switches back to
        // the main thread. The lifecycle scope cancels the work if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val userInfo =
                    AppDatabaseUtils.appDatabase.userDao().queryByUserId(MyApplication.userId)
                withContext(Dispatchers.Main) {
                    userInfo.updateLocalInfo(this@SpeciesActivity)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun initKeyData(keyStatus: KeyStatus) {
        // The status text is a fixed label followed by the returned status value.
        binding.statusView.text = "状态：" + keyStatus.status
    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "查询中"
    }
}
