/*
 * Dialog that cannot be closed with back or an outside tap. Its update button opens url through an
 * ACTION_VIEW intent. url is read at tap time, so it can be set before or after show but must hold
 * a parseable address by then.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrolia.club.databinding.DialogUpdateBinding

class UpdateDialog(context: Context):Dialog(context) {
    lateinit var binding: DialogUpdateBinding
    var url:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let { window ->
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        setCancelable(false)
        binding.updateView.setOnClickListener {
              val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW,uri)
                context.startActivity(intent)
        }
    }
}
