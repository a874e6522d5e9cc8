/*
 * Plain Dialog showing a title text and a confirm label. setContent and setConfirm only store
 * strings, and onCreate copies them into the views through initData. So they must be called before
 * the first show, because later calls do not change the views. The cancel button dismisses.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.talrolia.club.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context):Dialog(context) {
    lateinit var binding: DialogConfirmBinding
    private var content:String=""
    private var confirm:String="确认"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogConfirmBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.cancelView.setOnClickListener {
            dismiss()
        }
        initData()
    }
    private fun initData(){
        binding.titleView.text=content
        binding.confirmView.text=confirm
    }
    fun setContent(content:String){
        this.content=content
    }
    fun setConfirm(content: String){
        this.confirm=content
    }
}
