/*
 * Shows the picked images in a grid-like list followed by one extra "add" cell, and lets the user
 * add or remove images. Tapping the add cell starts the system content picker for images. A picked
 * Uri is appended to imageList, the new row is announced, and onItemAddChange receives the new
 * count. Deleting an image removes it, rebinds the rows after it, and reports the count again. The
 * launcher is registered when the adapter is built, so the adapter must be created before the
 * activity is started.
 */
package com.talrolia.club.article.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.R
import com.talrolia.club.article.AddArticleActivity
import com.talrolia.club.databinding.ItemAddArtilceImageBinding

class AddArticleImageAdapter(activity: AddArticleActivity): RecyclerView.Adapter<AddArticleImageAdapter.ViewHolder>() {

    /**
     * Picked images in the order they were picked; the position equal to its size is the add cell.
     */
    val imageList = ArrayList<Uri>()

    val launcher = activity.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            imageList.add(it)
            notifyItemInserted(imageList.size - 1)
            onItemAddChange(imageList.size)
        }
    }

    /**
     * Does nothing by default; the owner replaces it to learn the image count after each add or
     * delete.
     */
    var onItemAddChange = { size : Int ->

    }

    inner class ViewHolder(val binding: ItemAddArtilceImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(position: Int) {
            // getItemCount is size + 1, so this position is the trailing add cell.
            if (position == imageList.size) {
                binding.imageView.setImageResource(R.mipmap.ic_add_image)
                binding.deleteView.visibility = View.GONE
                binding.imageView.setOnClickListener {
                    // With 9 images the add cell stays visible but ignores taps.
                    if (imageList.size == 9) {
                        return@setOnClickListener
                    }
                    launcher.launch("image/*")
                }
            } else {
                binding.deleteView.visibility = View.VISIBLE
                binding.imageView.setImageURI(imageList[position])
                // Clears the add-cell listener that a recycled holder may still carry.
                binding.imageView.setOnClickListener(null)
                binding.deleteView.setOnClickListener {
                    println(position)
                    // The position is the one captured at bind time. Rebinding the later rows
                    // refreshes their captured positions, for example 3 images with index 1
                    // deleted: size becomes 2, and 2 + 1 - 1 = 2 rows (the image now at 1 and the
                    // add cell) rebind.
                    imageList.removeAt(position)
                    notifyItemRemoved(position)
                    // 执行更新其他项的位置
                    notifyItemRangeChanged(position, imageList.size + 1 - position)
                    onItemAddChange(imageList.size)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddArtilceImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    override fun getItemCount(): Int {
        return imageList.size + 1
    }

}
