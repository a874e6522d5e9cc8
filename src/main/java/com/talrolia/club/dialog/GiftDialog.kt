/*
 * Shows gifts from the server as a full-width list anchored to the bottom of the screen and
 * forwards a tapped gift to a caller-supplied lambda. The adapter is built once over dataList. The
 * request callback clears and refills that same list before notifying, so the adapter and the
 * fragment share one list. The adapter's listener only forwards to itemClickListener, so replacing
 * the lambda needs no adapter call.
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
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.DialogGiftBinding
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom list of gifts from the server. The click listener may be set after show; it is read at
 * click time.
 */
class GiftDialog : DialogFragment() {
    lateinit var binding: DialogGiftBinding
    private val dataList = arrayListOf<Gift>()
    private val adapter = GiftAdapter(dataList)
    private var itemClickListener: ((Gift) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent, zero-padding decor view and MATCH_PARENT width let the layout span the
        // full screen width at the bottom edge.
        dialog?.window?.let { window ->
            window.attributes.windowAnimations = R.style.DialogAnimation
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setBackgroundColor(Color.argb(0, 0, 0, 0))
            window.decorView.setPadding(0, 0, 0, 0)
        }
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { itemClickListener?.invoke(it) }
        getGift()
    }

    private fun getGift() {
        RetrofitUtils.createNetService(NetService::class.java).getGift().enqueue(object : Callback<Result<List<Gift>>> {
            override fun onResponse(call: Call<Result<List<Gift>>>, response: Response<Result<List<Gift>>>) {
                val result = response.body()
                // A null body, which Retrofit gives for a non-2xx response, or any code other than
                // 200 leaves the current list untouched.
                if (result != null && result.code == 200) {
                    dataList.clear()
                    dataList.addAll(result.data)
                    adapter.notifyDataSetChanged()
                }
            }

            // On failure the list stays empty.
            override fun onFailure(call: Call<Result<List<Gift>>>, t: Throwable) {
            }
        })
    }

    fun setOnItemClickListener(listener: (Gift) -> Unit) {
        this.itemClickListener = listener
    }
}
