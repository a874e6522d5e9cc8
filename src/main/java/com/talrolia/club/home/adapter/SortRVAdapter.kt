/*
 * Shows category entries, each with a name and a Glide-loaded icon built by joining
 * RetrofitUtils.url with the entry's icon path. Tapping an entry opens SortListActivity for it.
 * ViewHolder is a plain nested class because it needs nothing from the adapter, and
 * onBindViewHolder just passes the entry at that position to setData.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.SortBean
import com.talrolia.club.databinding.ItemSortBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.sort.SortListActivity

class SortRVAdapter(private val dataList: List<SortBean.DataDTO>) :
    RecyclerView.Adapter<SortRVAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSortBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: SortBean.DataDTO) {
            binding.apply {
                titleView.setText(data.sortName)
                Glide.with(root.context).load(RetrofitUtils.url+data.sortIcon)
                    .into(imageView)
                root.setOnClickListener {
                    val intent = Intent(root.context, SortListActivity::class.java)
                    // sortId is converted with toInt, so the extra is stored as an Int and must be
                    // read back as one; the name and icon path travel alongside it.
                    intent.putExtra("id",data.sortId.toInt())
                    intent.putExtra("name",data.sortName)
                    intent.putExtra("icon",data.sortIcon)
                    root.context.startActivity(intent)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }


    override fun getItemCount(): Int {
        return dataList.size
    }
}
