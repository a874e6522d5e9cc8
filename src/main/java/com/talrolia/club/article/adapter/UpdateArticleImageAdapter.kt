/*
 * Edits an article's images: it shows each current image followed by one extra "add" tile, and
 * lets the user delete images or pick new ones. Existing entries carry a server path in url and
 * load with Glide. Picked entries carry a content uri and are shown directly. Picking goes through
 * a launcher registered on the activity when the adapter is built. registerForActivityResult must
 * run before the activity is started, so the adapter has to be created during the activity's
 * setup.
 */
package com.talrolia.club.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.article.UpdateArticleActivity
import com.talrolia.club.databinding.ItemAddArtilceImageBinding
import com.talrolia.club.net.RetrofitUtils

import java.util.ArrayList

class UpdateArticleImageAdapter(activity: UpdateArticleActivity, val dataList: ArrayList<ImageData>) :
    RecyclerView.Adapter<UpdateArticleImageAdapter.ViewHolder>() {

    /**
     * Receives the image count after each add or delete. Stays null until setItemChange is called.
     */
    private var itemChangeListener: ((Int) -> Unit)? = null
    /**
     * Runs before the entry leaves the list, so the caller still sees its url or uri.
     */
    private var itemRemoveListener: ((ImageData) -> Unit)? = null
    val launcher = activity
        .registerForActivityResult(ActivityResultContracts.GetContent()) {
            // The result is null when the user leaves the picker without choosing; nothing is
            // added then.
            if (it != null) {
                val data = ImageData()
                data.uri = it


                dataList.add(data)
                // The new image takes the tile's old slot and the tile moves down. For example,
                // with 2 images the new one lands at index 2 and the tile moves to 3.
                notifyItemInserted(dataList.size - 1)
                itemChangeListener?.invoke(dataList.size)
            }
        }

    inner class ViewHolder(val binding: ItemAddArtilceImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(position: Int) {
            // The last item is the "add image" tile
            if (position == dataList.size) {
                binding.imageView.setImageResource(R.mipmap.ic_add_image)
                binding.deleteView.visibility = ViewGroup.GONE
                binding.imageView.setOnClickListener {
                    // At 9 images the tile stays visible but does nothing, which keeps the list at
                    // 9 or fewer through this path.
                    if (dataList.size == 9) {
                        return@setOnClickListener
                    }
                    launcher.launch("image/*")
                }
            } else {
                binding.deleteView.visibility = ViewGroup.VISIBLE

                // A uri takes priority over url when both are set.
                if (dataList[position].uri != null) {
                    binding.imageView.setImageURI(dataList[position].uri)
                } else {
                    Glide.with(binding.imageView.context).load(RetrofitUtils.url + dataList[position].url)
                        .into(binding.imageView)
                }
                // Clears any picker listener left on this recycled view from when it showed the
                // add tile.
                binding.imageView.setOnClickListener(null)

                binding.deleteView.setOnClickListener {
                    // position is the value captured at bind time. The range refresh below rebinds
                    // later rows so their captured positions stay correct.
                    itemRemoveListener?.invoke(dataList[position])
                    dataList.removeAt(position)

                    notifyItemRemoved(position)
                    // Rebinds from the removed index through the tile. For example, after deleting
                    // index 1 with 4 images left, the count is 4 + 1 - 1 = 4, covering positions 1
                    // to 4, where 4 is the tile.
                    notifyItemRangeChanged(position, dataList.size + 1 - position)
                    itemChangeListener?.invoke(dataList.size)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAddArtilceImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    override fun getItemCount(): Int {
        // One more than the number of images, for the add tile at index dataList.size. An empty
        // list shows only the tile.
        return dataList.size + 1
    }

    fun setItemChange(itemChangeListener: (size: Int) -> Unit) {
        this.itemChangeListener = itemChangeListener
    }

    fun setItemRemove(itemRemoveListener: (imageData: ImageData) -> Unit) {
        this.itemRemoveListener = itemRemoveListener
    }
}
