/*
 * Collects a comment in a full-width panel that sits at the bottom of the screen. When the view is
 * created, the window gets the DialogAnimation style, a transparent decor and no padding. The send
 * button passes the trimmed text and the dialog's dismiss function to the listener set through
 * setSendClick. The listener can close the dialog later through that function or return true to
 * close it at once.
 */
package com.talrolia.club.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrolia.club.R
import com.talrolia.club.databinding.DialogCommentBinding

class CommentDialog : DialogFragment() {
    lateinit var binding:DialogCommentBinding
    /**
     * Receives the text and a function that closes the dialog; returning false or null keeps the
     * dialog open.
     */
    private var listener:((content:String, cancelDialog:() -> Unit) -> Boolean)?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=DialogCommentBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.attributes.windowAnimations =R.style.DialogAnimation
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            // With a clear decor and no padding, the layout's own background reaches the screen
            // edges.
            window.decorView.setBackgroundColor(Color.argb(0,0,0,0))
            window.decorView.setPadding(0,0,0,0)

        }
        binding.sendView.setOnClickListener {
            // The text is trimmed, but blank input still sends an empty string. The dialog stays
            // open unless the listener returns true.
            if (listener?.invoke(binding.contentView.text.toString().trim(), ::dismiss) == true) dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

    }
    fun setSendClick(listener:(content:String, cancelDialog:() -> Unit)->Boolean){
        this.listener=listener
    }
    /**
     * binding is lateinit, so this throws if called before onCreateView has run.
     */
    fun clearInput() = binding.contentView.setText("")
}
