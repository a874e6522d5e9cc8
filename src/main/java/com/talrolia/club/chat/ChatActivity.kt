/*
 * Shows a one-to-one conversation between the signed-in account and the user whose id arrives in
 * the intent. It pages stored records from the Room database into viewModel.dataList, and the
 * adapter renders that list. Outgoing text, image, resend and quick-reply actions share a
 * five-second throttle. They then go through the ChatBinder obtained by binding ChatService, using
 * sendGPTMessage when the viewed user's roleId is 3 and sendMessage otherwise. handleMessage and
 * insertRecord are the internal entry points for status changes, incoming messages and new
 * records, and onRestart clears the list and reloads its first page.
 */
package com.talrolia.club.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.databinding.ActivityChatBinding
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils.appDatabase
import com.talrolia.club.room.ChatRecord
import com.talrolia.club.room.User
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.service.ChatService
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatActivity : BaseActivity<ActivityChatBinding>(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before initView, which attaches it and registers its listeners;
        // adapter and view model share this one list, so every change to the list is followed by a
        // notify call.
        adapter = ChatAdapter(viewModel.dataList)
        initView()
        initData()
        // Binding is asynchronous, so chatBinder stays null until onServiceConnected, and sends
        // attempted before then do nothing because of the ?. calls.
        initService()
        // userId has already been read from the intent by initData, which does that synchronously
        // before launching its coroutine.
        updateRead()
    }

    private fun initView(){
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = adapter
        binding.srl.setEnableLoadMore(false)
        // Pull-to-refresh loads older history, and load-more at the bottom is disabled; pageNum is
        // raised first so getRecord's offset skips the pages already shown.
        binding.srl.setOnRefreshListener {
            pageNum++
            getRecord()
        }
        val itemAnimator = binding.rv.itemAnimator as SimpleItemAnimator
        // Every update reports the whole list range as changed, so change animations are turned
        // off to stop all rows animating on each message.
        itemAnimator.supportsChangeAnimations = false
        // Resend from a list item passes the item's own type, gift and image through
        // handleSendGPTMes for roleId 3.
        adapter.setRepeatListener { text, type,giftId,giftIcon,base64ImageStr ->
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
            } else {
                // Only accepted sends move the timestamp: with the last send at 10,000 ms, a tap
                // at 13,000 is rejected (3,000 < 5,000) and one at 15,000 passes.
                lastSentTimestamp = System.currentTimeMillis()
                // If viewModel.user has not been loaded yet, nothing is sent, although the
                // timestamp has already been updated.
                viewModel.user?.let {
                    if(it.roleId == 3){
                        chatBinder?.sendGPTMessage(text,userId,viewModel.handleSendGPTMes(text,type,giftId,base64ImageStr),type,giftId,giftIcon)
                    }else{
                        chatBinder?.sendMessage(text,userId,type,giftId,giftIcon)
                    }
                }
            }
        }
        // A quick reply is always sent as type 1 with no gift or image.
        adapter.setReplyListener { text ->
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
            } else {
                lastSentTimestamp = System.currentTimeMillis()
                viewModel.user?.let {
                    if(it.roleId == 3){
                        chatBinder?.sendGPTMessage(text,userId,viewModel.handleSendGPTMes(text,1,null,null),1)
                    }else{
                        chatBinder?.sendMessage(text, userId, 1)
                    }
                }
            }
        }
        adapter.setPlayListener {
            // playStatus true means this item should start playing; false only stops playback by
            // releasing the player.
            if (it.playStatus){
                player.release()
                // A released MediaPlayer cannot be reused, so a new one replaces it for every
                // clip.
                player = MediaPlayer()
                // Without a local voicePath the clip is streamed from RetrofitUtils.url plus
                // voiceUrl, and downloaderVoice is also given the item and this activity.
                if (it.voicePath == null){
                    player.setDataSource(RetrofitUtils.url + it.voiceUrl)
                    chatBinder?.downloaderVoice(it,this)
                }else{
                    Log.i("TAG", "voicePath: ${it.voicePath}")
                    player.setDataSource(it.voicePath)

                }
                player.setOnCompletionListener(PlaybackCompletionListener(it,this))
                // prepareAsync returns at once, so playback starts only from the prepared
                // callback.
                player.setOnPreparedListener {
                    player.start()
                }
                player.prepareAsync()
            }
            else
                player.release()
        }
        binding.sendView.setOnClickListener {
            // An id of -1 means nobody is signed in, so the tap opens LoginActivity instead of
            // sending.
            if (MyApplication.userId == -1){
                startActivity(Intent(this,LoginActivity::class.java))
                return@setOnClickListener
            }
            val text = binding.textView.text.toString().trim()
            if (text == "" && imageList.size > 0)
                return@setOnClickListener

            // The throttle is checked before any image is encoded, so a rejected tap skips the
            // compression work.
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            var base64ImageStr:String? = null
            // Only the first selected image is sent; if uriToBase64 returns null the message goes
            // out without an image.
            if (imageList.size > 0)
                base64ImageStr = uriToBase64(this,imageList[0])
            lastSentTimestamp = System.currentTimeMillis()
            viewModel.user?.let {
                if(it.roleId == 3){
                    chatBinder?.sendGPTMessage(text,userId,viewModel.handleSendGPTMes(text,1,null,base64ImageStr),1,null,null,base64ImageStr)
                }else{
                    chatBinder?.sendMessage(text, userId, 1)
                }
                // The input is cleared only when a user was available to send to, while the image
                // preview below is cleared in every case.
                binding.textView.setText("")
            }
            binding.imageLayout.visibility = View.GONE
            imageList.clear()
        }
        binding.moreView.setOnClickListener {
            val intent = Intent(this,SetChatActivity::class.java)
            intent.putExtra("userId",userId)
            startActivity(intent)
        }
        binding.giftView.setOnClickListener {
            if (MyApplication.userId == -1){
                startActivity(Intent(this,LoginActivity::class.java))
                return@setOnClickListener
            }
            showGiftDialog()
        }
        binding.imageView.setOnClickListener {
            launcher.launch("image/*")
        }
        binding.deleteView.setOnClickListener {
            binding.imageLayout.visibility = View.GONE
            imageList.clear()
        }
    }
    /**
     * Holds at most one Uri because the picker result clears the list before adding.
     */
    val imageList = arrayListOf<Uri>()
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent yields null when the picker is cancelled, which leaves any earlier selection
        // in place.
        it?.apply {
            imageList.clear()
            imageList.add(it)
            binding.imageLayout.visibility = View.VISIBLE
            binding.showImageView.setImageURI(it)
        }
    }
    /**
     * Compresses to JPEG at quality 30 and returns one-line Base64 (NO_WRAP). Returns null if the
     * stream can't be opened, doesn't decode as an image or an IOException is thrown.
     */
    fun uriToBase64(context: Context, uri: Uri): String? {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream?.let {
                // The full image is decoded into memory; only the JPEG output is reduced in size.
                val bitmap = BitmapFactory.decodeStream(it)
                it.close()
                if (bitmap == null) return null
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream)
                return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Shared by the resend, quick-reply and send-button paths, so a send from any of them blocks
     * the others for sendInterval milliseconds.
     */
    var lastSentTimestamp:Long = 0L
    private val sendInterval = 5000L;
    /**
     * Counts messages appended by handleMessage since the last full load and is added to the
     * paging offset. Records come newest first, so each new one shifts older rows down. With
     * pageSize 15, pageNum 2 and newSize 3, the query starts at 18.
     */
    private var newSize = 0;
    /**
     * The other party's id from the intent, or -1 when the extra is missing.
     */
    private var userId = -1
    private var pageNum = 1
    /**
     * Raised to 200 in initData when the viewed user's roleId is 3.
     */
    private var pageSize = 15
    private var player = MediaPlayer()
    private fun initData(){
        userId = intent.getIntExtra("userId",-1)
        lifecycleScope.launch(Dispatchers.IO) {
            // viewModel.initData runs first because the page size and the prologue depend on the
            // user and chatGPT it loads.
            viewModel.initData(userId)
            val chatRecordDao = appDatabase.chatRecordDao()
            viewModel.user?.let { if (it.roleId == 3){ pageSize = 200} }
            val chatRecords = chatRecordDao.queryByUserId(MyApplication.userId, userId,0,pageSize)
            // The query returns newest first; reversing puts the oldest at the top and the latest
            // at the bottom.
            chatRecords.reverse()
            val data = arrayListOf<ChatItemData>()
            // Records whose sender has no local User row are dropped.
            chatRecords.forEach {
                val chatItemData = getChatItemData(it)
                if (chatItemData != null) {
                    data.add(chatItemData)
                }
            }
            viewModel.chatGPT?.apply {
                if (!prologue.isNullOrBlank()){
                    appDatabase.userDao().queryByUserId(userId)?.apply {
                        // The prologue is an in-memory item at index 0 with recordId -1 and time
                        // 0; it is not written to the database.
                        data.add(0,ChatItemData(-1,userId,this@ChatActivity.userId,prologue,0,1,1,this,null,null,null,null,false))
                    }
                }
            }
            withContext(Dispatchers.Main){
                viewModel.dataList.addAll(data)
                adapter.notifyItemRangeChanged(0,viewModel.dataList.size)
                // Both calls require viewModel.initData to have set user, and the !! throws
                // otherwise.
                setRoleNameView(viewModel.user!!)
                setModelView(viewModel.user!!.modelName)
                binding.rv.scrollToPosition(viewModel.dataList.size - 1)
                // The prologue counts toward data.size: 10 records plus a prologue gives 11, below
                // 1 × 15, so refreshing is marked as finished.
                if (data.size < pageNum * pageSize)
                    binding.srl.setNoMoreData(true)
            }
        }
    }
    private fun getRecord(){
        lifecycleScope.launch(Dispatchers.IO) {
            val chatRecordDao = appDatabase.chatRecordDao()
            // Offset for page n is (n - 1) × pageSize plus newSize, so messages received since
            // loading do not make a page repeat.
            val chatRecords = chatRecordDao.queryByUserId(MyApplication.userId, userId,(pageNum - 1) * pageSize + newSize,pageSize)
            chatRecords.reverse()
            val data = arrayListOf<ChatItemData>()
            chatRecords.forEach {
                val chatItemData = getChatItemData(it)
                if (chatItemData != null) {
                    data.add(chatItemData)
                }
            }
            withContext(Dispatchers.Main){
                // Older records are prepended above what is already shown.
                viewModel.dataList.addAll(0,data)
                adapter.notifyItemRangeChanged(0,viewModel.dataList.size)
                // Position pageSize - 1 is the last row of the page just added, which keeps the
                // view at the boundary with the earlier first message.
                binding.rv.scrollToPosition(pageSize - 1)
                // A short page means the start of the conversation has been reached.
                if (data.size < pageSize)
                    binding.srl.setNoMoreData(true)
                binding.srl.finishRefresh()
                updateRead()
            }
        }

    }

    private fun initService(){
        // BIND_AUTO_CREATE starts ChatService if it is not already running.
        bindService(Intent(this,ChatService::class.java),object : ServiceConnection{
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The service must return a ChatBinder; any other IBinder makes this cast throw
                // ClassCastException.
                this@ChatActivity.chatBinder = service as ChatBinder
                chatBinder?.setMessageListener(MessageListenerHandler(this@ChatActivity))
                chatBinder?.setMessageRecord(MessageRecordHandler(this@ChatActivity))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        },Context.BIND_AUTO_CREATE)
    }
    lateinit var adapter: ChatAdapter
    /**
     * Internal so GiftSendCallback and the registered handlers can send through it; null until the
     * service connects.
     */
    internal var chatBinder:ChatBinder? = null
    internal val viewModel: ChatViewModel by viewModels()

    internal fun insertRecord(chatRecord:ChatRecord){
        // The sender lookup inside getChatItemData runs on the caller's thread; only the list
        // change and scroll are posted to the main thread.
        val chatItemData = getChatItemData(chatRecord)
        if (chatItemData != null)
        {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.dataList.add(chatItemData)
                adapter.notifyItemRangeChanged(0, viewModel.dataList.size)
                binding.rv.scrollToPosition(viewModel.dataList.size - 1)
            }
        }
    }
    /**
     * Pairs a record with its sender's User row and returns null when that row is missing. It
     * queries the database, and initData, getRecord and handleMessage call it from Dispatchers.IO.
     */
    private fun getChatItemData(chatRecord: ChatRecord):ChatItemData?{
        val user = appDatabase.userDao().queryByUserId(chatRecord.fromId)
        if (user != null)
        {
            return ChatItemData(
                chatRecord.recordId,
                chatRecord.fromId,
                chatRecord.toId,
                chatRecord.content,
                chatRecord.chatTime,
                chatRecord.type,
                chatRecord.status,
                user,
                chatRecord.giftId,
                chatRecord.giftIcon,
                chatRecord.voiceUrl,
                chatRecord.voicePath,
                base64String = chatRecord.base64ImageStr
            )
        }
        return null
    }
    private fun showGiftDialog(){
        val giftDialog = GiftDialog()
        giftDialog.show(supportFragmentManager,"reward")
        // GiftItemClickHandler receives both the dialog and this activity.
        giftDialog.setOnItemClickListener(GiftItemClickHandler(giftDialog,this))
    }
    internal fun handleMessage(message: ChatMessageBean){
        // A recordId other than -1 is a status change for a record already listed. Every matching
        // item takes the new status, with a full refresh for each match.
        if (message.recordId != -1){
            for (i in 0 until viewModel.dataList.size){
                val data = viewModel.dataList[i]
                if (message.recordId == data.recordId){
                    data.status = message.status
                    adapter.notifyDataSetChanged()
                }
            }
        }else{
            // A new incoming message is shown only if it comes from the user on this screen.
            if (message.fromId != userId)
                return
            newSize++
            val chatRecord = ChatRecord(
                recordId = message.newRecordId,
                fromId = message.fromId,
                toId = message.toId,
                content = message.text,
                chatTime = Date().time,
                type = message.type,
                isRead = 0,
                status = 1,
                giftId = message.giftId,
                giftIcon = message.giftIcon,
                voiceUrl = message.voiceUrl,
                base64ImageStr = message.base64String
            )
            lifecycleScope.launch(Dispatchers.IO) {
                val chatItemData = getChatItemData(chatRecord)
                if (chatItemData != null){
                    withContext(Dispatchers.Main){
                        val chatRecordDao = appDatabase.chatRecordDao()
                        // The conversation is on screen, so its records are marked read as the new
                        // message is appended.
                        chatRecordDao.updateRead(MyApplication.userId,userId)
                        viewModel.dataList.add(chatItemData)
                        adapter.notifyItemRangeChanged(0,viewModel.dataList.size)
                        binding.rv.scrollToPosition(viewModel.dataList.size - 1)
                    }
                }
            }
        }
    }

    /**
     * Marks messages between the signed-in account and userId as read, off the main thread; it
     * runs on create and after each older page loads.
     */
    internal fun updateRead(){
        lifecycleScope.launch(Dispatchers.IO) {
            val chatRecordDao = appDatabase.chatRecordDao()
            chatRecordDao.updateRead(MyApplication.userId,userId)
        }
    }

    internal fun setRoleNameView(userInfo:User){
        binding.roleNameView.visibility = View.VISIBLE
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setCornerRadius(5f)
        // Color.parseColor throws IllegalArgumentException if roleColor is not a colour string it
        // accepts.
        gradientDrawable.setColor(Color.parseColor(userInfo.roleColor))
        binding.roleNameView.background = gradientDrawable
        binding.roleNameView.text = userInfo.roleName
    }

    internal fun setModelView(modelName:String?){
        binding.modelView.visibility = View.VISIBLE
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setCornerRadius(5f)
        gradientDrawable.setColor(Color.parseColor("#8BC34A"))
        binding.modelView.background = gradientDrawable
        binding.modelView.text = "模型："+ modelName
    }

    override fun onRestart() {
        super.onRestart()
        // The list is rebuilt from the database on return from its first page, and newSize is
        // reset because the new list already holds those messages.
        viewModel.dataList.clear()
        adapter.notifyDataSetChanged()
        newSize = 0
        pageNum = 1
        initData()
    }
    override fun onStop() {
        super.onStop()
        // Stops any playback when the screen is hidden; the next play creates a new player.
        player.release()
    }
}
