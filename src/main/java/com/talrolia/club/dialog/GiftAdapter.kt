/*
 * RecyclerView adapter that lists gifts. Each row loads its icon through Glide, shows the name and
 * the price with a currency suffix, and reports a tap to the listener. dataList is the live
 * backing list, so callers that change it must notify the adapter.
 */
package com.talrolia.club.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.Gift
import com.talrolia.club.databinding.ItemGiftBinding
import com.talrolia.club.net.RetrofitUtils

class GiftAdapter(val dataList: MutableList<Gift>) : RecyclerView.Adapter<GiftAdapter.ViewHolder>() {
    private var itemClickListener: ((Gift) -> Unit)?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(listener: ((Gift) -> Unit)){
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemGiftBinding):RecyclerView.ViewHolder(binding.root){
        fun setData(data: Gift){
            // Joins the strings with no separator added, so RetrofitUtils.url and giftIcon
            // together must form the full address.
            Glide.with(binding.root.context).load(RetrofitUtils.url+data.giftIcon)
                .into(binding.iconView)
            binding.nameView.text = data.giftName
            // The value is shown as is, with no number formatting.
            binding.priceView.text = "${data.giftPrice}乐币 "
            // Set again on every bind, so a recycled holder reports the gift it currently shows.
            // The listener is read at tap time, so setting it after binding still works.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(data)
            }
        }
    }
}
