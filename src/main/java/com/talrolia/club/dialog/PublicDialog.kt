/*
 * Dialog using the article-edit layout, full width and anchored to the bottom with a transparent,
 * unpadded decor. The only wiring here is cancel to dismiss. Callers reach the other views through
 * the public binding, which exists only after onCreate has run on the first show.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.talrolia.club.databinding.DialogArticleEditBinding

class PublicDialog(context: Context):Dialog(context) {
    lateinit var binding:DialogArticleEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogArticleEditBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let { window ->
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setBackgroundColor(Color.argb(0,0,0,0))
            window.decorView.setPadding(0,0,0,0)
        }
        binding.cancelView.setOnClickListener { dismiss() }
    }

}
