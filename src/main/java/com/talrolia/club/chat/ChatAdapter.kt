/*
 * Shows a chat conversation in a RecyclerView, putting messages from other users in left rows and
 * the current user's own messages in right rows by comparing fromId with MyApplication.userId.
 * Each view holder switches on the message type and shows one of several views: Markdown text with
 * inline reply buttons, a voice bubble, a Base64-decoded image or a gift icon. Callers register
 * lambdas for voice playback, reply buttons and resending failed messages. The adapter changes the
 * list it owns when a record is deleted through a two-step dialog, then runs the rest of the
 * deletion in a background coroutine. Voice playback state is shared across rows through playData.
 */
package com.talrolia.club.chat

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.common.Base64ImageActivity
import com.talrolia.club.databinding.ItemChatLeftBinding
import com.talrolia.club.databinding.ItemChatRightBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * dataList is edited in place by deletions, so bound positions are always indices into this same
 * list.
 */
class ChatAdapter(private val dataList: ArrayList<ChatItemData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a left row only for
     * left, and any other value gives a right row.
     */
    private val left: Int = 1
    private val right: Int = 2

    /**
     * Holds the voice item tapped most recently, so its playStatus can be cleared when a different
     * voice row is tapped.
     */
    private var playData: ChatItemData? = null

    private var playListener: ((ChatItemData) -> Unit)? = null

    /**
     * Called when the user taps the error marker on a failed message of their own, with every
     * field needed to send it again.
     */
    private var repeatListener: ((content: String, type: Int, giftId: Int?, giftIcon: String?,base64String:String?) -> Unit)? =
        null

    /**
     * Receives the label of a reply button parsed out of a left-side message.
     */
    private var replyListener: ((content: String) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == left) {
            val leftBinding =
                ItemChatLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LeftViewHolder(leftBinding)
        } else {
            val rightBinding =
                ItemChatRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RightViewHolder(rightBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeftViewHolder) {
            // Left rows also get the position because setTimeView compares the item with the entry
            // after it.
            holder.setData(dataList[position], position)
        } else if (holder is RightViewHolder) {
            holder.setData(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only messages whose sender equals the logged-in user go on the right; every other sender
        // goes on the left.
        return if (dataList[position].fromId == MyApplication.userId) {
            right
        } else {
            left
        }
    }

    fun setRepeatListener(listener: (content: String, type: Int, giftId: Int?, giftIcon: String?, base64String: String?) -> Unit) {
        repeatListener = listener
    }

    fun setReplyListener(listener: (content: String) -> Unit) {
        replyListener = listener
    }

    fun setPlayListener(listener: (ChatItemData) -> Unit) {
        playListener = listener
    }

    /**
     * The list change and removal animation happen on the calling thread; the remaining work then
     * runs on a new IO-dispatched scope with its own Job, so no screen lifecycle cancels it.
     */
    private fun deleteChatRecord(data: ChatItemData) {
        // The index is read before removal so notifyItemRemoved gets the position the row had.
        val index = dataList.indexOf(data)
        dataList.remove(data)
        notifyItemRemoved(index)
        val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
        coroutineScope.launch {
            deleteChatRecordAction(data, this@ChatAdapter)
        }
    }

    /**
     * Deletion takes two steps: PublicDialog shows a labelled delete entry, and only the confirm
     * button of the following ConfirmDialog calls deleteChatRecord.
     */
    private fun showDeleteDialog(context: Context, data: ChatItemData) {
        val dialog = PublicDialog(context)
        dialog.show()
        dialog.binding.deleteView.visibility = View.VISIBLE
        dialog.binding.deleteView.text = "删除"
        dialog.binding.deleteView.setOnClickListener {
            // The first dialog is closed before the confirmation opens, so only one dialog is on
            // screen.
            dialog.dismiss()
            val confirmDialog = ConfirmDialog(context)
            confirmDialog.setContent("确认删除？")
            confirmDialog.show()
            confirmDialog.binding.confirmView.setOnClickListener {
                deleteChatRecord(data)
                confirmDialog.dismiss()
            }
        }
    }

    inner class LeftViewHolder(private val binding: ItemChatLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The avatar URL is the server base plus the relative photo path, and tapping the avatar
         * opens the sender's profile by fromId.
         */
        fun setData(data: ChatItemData, position: Int) {
            val context = binding.imageview.context
            binding.nameView.text = data.user.userNickname
            Glide.with(context).load(RetrofitUtils.url + data.user.userProfilePhoto)
                .into(binding.imageview)
            // Types 1, 2, 3 and 4 go to the text, voice, image and gift setters; any other type
            // falls back to text.
            when (data.type) {
                1 -> {
                    setContent(context, data)
                }
                2 -> {
                    setVoice(context, data)
                }
                3 -> {
                    setImage(context, data)
                }
                4 -> {
                    setGift(context, data)
                }
                else -> {
                    setContent(context, data)
                }
            }

            setTimeView(data, position)
            binding.imageview.setOnClickListener {
                var intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.fromId)
                context.startActivity(intent)
            }
        }

        /**
         * The timestamp label appears when the gap to the next entry is over 300 seconds. For
         * position 0 and the last position there is no next entry, so the gap to the current time
         * is used. For example, chatTime 10:00:00 with the next entry at 10:06:00 gives 360 s, so
         * the label shows; at 10:04:00 the gap is 240 s, so it is hidden. Below API 26 the label
         * is always hidden.
         */
        private fun setTimeView(data: ChatItemData, position: Int) {
            val nextData = if (position == 0 || position >= dataList.size - 1) {
                null
            } else {
                dataList[position + 1]
            }
            nextData?.let {
                if ((it.chatTime - data.chatTime) / 1000 > 300 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.chatTimeView.text = TimeUtils.formatTimestamp(data.chatTime)
                    binding.chatTimeView.visibility = View.VISIBLE
                } else {
                    binding.chatTimeView.text = ""
                    binding.chatTimeView.visibility = View.GONE
                }
            } ?: kotlin.run {
                if ((System.currentTimeMillis() - data.chatTime) / 1000 > 300 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.chatTimeView.text = TimeUtils.formatTimestamp(data.chatTime)
                    binding.chatTimeView.visibility = View.VISIBLE
                } else {
                    binding.chatTimeView.text = ""
                    binding.chatTimeView.visibility = View.GONE
                }
            }
        }

        private fun setVoice(context: Context, data: ChatItemData) {
            // Every setter sets the visibility of all four content views, because a recycled
            // holder may still show the views of a previous message type.
            binding.giftView.visibility = View.GONE
            binding.contentView.visibility = View.GONE
            binding.voiceLl.visibility = View.VISIBLE
            binding.contentImage.visibility = View.GONE
            if (data.playStatus) {
                binding.playView.setImageResource(R.mipmap.ic_play_voice_2)
            } else {
                binding.playView.setImageResource(R.mipmap.ic_play_voice)
            }
            // Voice rows open the delete dialog on long press, while text and gift rows open it on
            // a plain tap.
            binding.voiceLl.setOnLongClickListener {
                showDeleteDialog(context, data)
                true
            }
            // A tap first clears the flag of a different playing item, then flips this one, so at
            // most one item has playStatus true. The listener gets the item after the flip, and
            // the full refresh redraws both the old and new play icons.
            binding.voiceLl.setOnClickListener {
                if (data != playData) {
                    playData?.playStatus = false
                }
                data.playStatus = !data.playStatus
                playData = data
                playListener?.invoke(data)
                notifyDataSetChanged()
            }
        }

        private fun setImage(context: Context, data: ChatItemData) {
            binding.giftView.visibility = View.GONE
            binding.contentView.visibility = View.GONE
            binding.voiceLl.visibility = View.GONE
            binding.contentImage.visibility = View.VISIBLE
            // The image is decoded on the main thread during binding; a null string clears the
            // bitmap so a recycled row does not keep an old picture.
            if (null != data.base64String) {
                Log.i("TAG", "setContent: 设置图片")
                val imageBytes =
                    Base64.decode(data.base64String, Base64.DEFAULT)
                // 将Base64字符串解码为字节数组
                val bitmap = BitmapFactory.decodeByteArray(
                    imageBytes,
                    0,
                    imageBytes.size
                )
                binding.contentImage.setImageBitmap(bitmap)
            } else {
                binding.contentImage.setImageBitmap(null)
            }
            // The full image screen is opened with recordId rather than the Base64 data itself,
            // and the tap does nothing when the record has no image.
            binding.contentImage.setOnClickListener {
                // 打开一个新的页面
                if (null != data.base64String) {
                    val intent =
                        Intent(context, Base64ImageActivity::class.java)
                    intent.putExtra("recordId", data.recordId)
                    context.startActivity(intent)
                }
            }
        }

        private fun setContent(context: Context, data: ChatItemData) {
            binding.giftView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            binding.voiceLl.visibility = View.GONE
            binding.contentImage.visibility = View.GONE
            // A new Markwon instance is built on every bind, with Glide-backed image loading, HTML
            // tag support, and soft line breaks rendered as new lines.
            val markwon:Markwon = Markwon.builder(context).usePlugin(
                GlideImagesPlugin.create(context)
            ).usePlugin(
                GlideImagesPlugin.create(Glide.with(context))
            ).usePlugin(
                GlideImagesPlugin.create(
                    object : GlideImagesPlugin.GlideStore {
                        override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                            return Glide.with(context).load(drawable.destination)
                        }

                        override fun cancel(target: Target<*>) {
                            Glide.with(context).clear(target)
                        }
                    }
                )
            ).usePlugin(
                HtmlPlugin.create()
            ).usePlugin(
                SoftBreakAddsNewLinePlugin.create()
            ).build()
            // The non-greedy group matches each button pair separately. For example,
            // "Hi<button>Yes</button><button>No</button>" yields the buttons [Yes, No] and the
            // Markdown "Hi". Without DOT_MATCHES_ALL, a button whose text spans a line break is
            // not extracted.
            val pattern = Regex("<button>(.*?)</button>")
            val buttons =
                pattern.findAll(data.content).map { it.groupValues[1] }.toList()
            val newContent = pattern.replace(data.content, "")
            markwon.setMarkdown(
                binding.contentView,
                newContent
            )
            //添加到flexbox视图
            binding.fl.setDataList(buttons)
            // Tapping a button sends only its label to replyListener.
            binding.fl.setItemClickListener { replyListener?.invoke(it) }
            binding.contentView.setOnClickListener {
                showDeleteDialog(context, data)
            }
        }

        private fun setGift(context: Context, data: ChatItemData) {
            binding.giftView.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
            binding.voiceLl.visibility = View.GONE
            binding.contentImage.visibility = View.GONE
            // The gift icon URL is built from the server base like the avatar; tapping the icon
            // opens the delete dialog.
            Glide.with(context).load(RetrofitUtils.url + data.giftIcon).into(binding.giftView)
            binding.giftView.setOnClickListener {
                showDeleteDialog(context, data)
            }
        }

    }

    inner class RightViewHolder(private val binding: ItemChatRightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Own messages only tell gifts (type 4) apart from everything else; voice and image types
         * go through setContent as text plus any Base64 image.
         */
        fun setData(data: ChatItemData) {
            val context = binding.imageview.context
            binding.nameView.text = data.user.userNickname
            Glide.with(context).load(RetrofitUtils.url + data.user.userProfilePhoto)
                .into(binding.imageview)
            when (data.type) {
                1 -> {
                    setContent(context, data)
                }
                4 -> {
                    setGift(context, data)
                }
                else -> {
                    setContent(context, data)
                }
            }
        }

        private fun setContent(context: Context, data: ChatItemData) {
            binding.giftLl.visibility = View.GONE
            binding.contentLl.visibility = View.VISIBLE
            // Right rows show the content as plain text, not Markdown, so button tags appear as
            // written.
            binding.contentView.text = data.content
            binding.contentView.setOnClickListener {
                showDeleteDialog(context, data)
            }
            if (null != data.base64String) {
                val imageBytes =
                    Base64.decode(data.base64String, Base64.DEFAULT)
                // 将Base64字符串解码为字节数组
                val bitmap = BitmapFactory.decodeByteArray(
                    imageBytes,
                    0,
                    imageBytes.size
                )
                binding.contentImage.setImageBitmap(bitmap)
            } else {
                binding.contentImage.setImageBitmap(null)
            }
            // Status 2 marks a failed send and shows the retry marker next to the text.
            binding.errorContentView.visibility = if (data.status == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Retrying first removes the failed record from the list and starts its background
            // deletion, then passes the record's fields to repeatListener.
            binding.errorContentView.setOnClickListener {
                deleteChatRecord(data)
                repeatListener?.invoke(
                    data.content, data.type, data.giftId, data.giftIcon,data.base64String
                )
            }
        }

        private fun setGift(context: Context, data: ChatItemData) {
            binding.giftLl.visibility = View.VISIBLE
            binding.contentLl.visibility = View.GONE
            Glide.with(context).load(RetrofitUtils.url + data.giftIcon).into(binding.giftView)
            binding.giftView.setOnClickListener {
                showDeleteDialog(context, data)
            }

            // Same failed-send rule as for text: status 2 shows the gift's retry marker.
            binding.errorGiftView.visibility = if (data.status == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A gift retry follows the same order: delete the record, then hand content, type,
            // giftId, giftIcon and base64String to repeatListener.
            binding.errorGiftView.setOnClickListener {
                deleteChatRecord(data)
                repeatListener?.invoke(
                    data.content, data.type, data.giftId, data.giftIcon,data.base64String
                )
            }
        }

    }

}
