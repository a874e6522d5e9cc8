package com.talrolia.club.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrolia.club.bean.Gift
import com.talrolia.club.databinding.DialogGiftConfirmBinding

/**
 * Shown with the gift the user picked. Rebuilt by the system after rotation or process death, it
 * has neither the gift nor the confirm listener, so it closes itself.
 */
class GiftConfirmDialog(val gift: Gift? = null):DialogFragment() {
    lateinit var binding: DialogGiftConfirmBinding
    private var onClickConfirmListener:(()->Unit)?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (gift == null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=DialogGiftConfirmBinding.inflate(inflater,container,false)
        // setData writes to binding, so it can run only after inflate.
        setData()
        binding.confirmView.setOnClickListener {
            // Confirm only calls the listener and does not dismiss the dialog.
            onClickConfirmListener?.invoke()
        }
        return binding.root
    }

    fun setData(){
        val name = "送出${gift?.giftName}"
        val price="送出该礼物将花费${gift?.giftPrice}乐币";
        binding.nameView.text=name
        binding.priceView.text=price
    }
    fun setOnClickConfirmListener(listener:()->Unit){
        this.onClickConfirmListener=listener
    }

}
