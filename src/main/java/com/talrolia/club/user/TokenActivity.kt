/*
 * Lets the user convert a typed amount of their species balance into tokens. It shows the current
 * species from the local Room user row, checks the input, asks for confirmation, then calls the
 * view model's speciesToToken while a loading dialog is open. Any message on mesLiveData ends the
 * flow: it closes the loader, shows the message as a toast and finishes the activity.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityTokenBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.viewmodel.TokenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenActivity : BaseActivity<ActivityTokenBinding>() {

    private val viewModel: TokenViewModel by viewModels()
    /**
     * Created in onCreate, before any click can open it.
     */
    private lateinit var loadingDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        initView()
        localInfo()

        // Every emitted message, success or failure, finishes the screen, so each visit handles at
        // most one exchange.
        viewModel.mesLiveData.observe(this) {
            loadingDialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        binding.btn.setOnClickListener {
            if (!check()) return@setOnClickListener
            //弹窗
            showDialog()
        }
    }

    private fun localInfo() {
        // The query runs on IO and only the label update switches back to Main. If the query
        // throws, the exception is dropped and the label keeps its layout text.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(MyApplication.userId)
                withContext(Dispatchers.Main) {
                    binding.speciesView.text = user.species.toString()
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun check(): Boolean {
        //判断输入内容
        val s = binding.editText.text.toString().trim()
        // Empty, zero or negative input returns false with no toast. Only text that toInt rejects,
        // such as letters or a value beyond Int range, gets the toast.
        if ("" == s) {
            return false
        }
        try {
            val n = s.toInt()
            if (n <= 0) {
                return false
            }
        } catch (_: Exception) {
            Toast.makeText(this, "请输入正确数量", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showDialog() {
        // This parse has no catch because btn calls showDialog only after check returns true. For
        // input 3 the prompt shows 3 and 3 * 2000 = 6000.
        val t = binding.editText.text.toString().trim().toInt()
        val dialog = ConfirmDialog(this)
        dialog.setContent("是否使用" + t + "乐币兑换" + (t * 2000) + "乐币")
        dialog.show()
        // The request is sent only from here, after the prompt is dismissed and the loader is
        // shown.
        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog()
            viewModel.speciesToToken(t)
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
        loadingDialog.binding.titleView.text = "兑换中"
    }

}
