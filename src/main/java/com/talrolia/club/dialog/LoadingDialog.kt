/*
 * A plain Dialog that inflates a loading layout in onCreate and shows it on a transparent window
 * that outside touches cannot dismiss.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.talrolia.club.databinding.DialogLoadingBinding

class LoadingDialog(context: Context):Dialog(context) {
    // Callers use both binding and getBinding(), so the property getter is renamed on the JVM.
    @get:JvmName("requireBinding")
    lateinit var binding: DialogLoadingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only here. Reading it before the dialog is first created, normally
        // by show, throws UninitializedPropertyAccessException.
        binding= DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.decorView?.setBackgroundColor(Color.argb(0,0,0,0))
        // Callers dismiss it when their request ends; outside touches do not close it.
        setCanceledOnTouchOutside(false)
    }
    fun getBinding(): DialogLoadingBinding = binding
}
