/*
 * Screen for creating or editing a chat role: the TYPE extra picks create mode (1) or edit mode,
 * where the record for the ID extra is fetched and shown. ViewModel LiveData streams fill the
 * category grid, the model chips and the form, while switch, category and model clicks write
 * straight into the shared chatGPTDto. The main button runs check(), which copies the text fields
 * into that DTO, then a confirm dialog sends it through the ViewModel. The message observed in
 * onCreate closes the loading dialog and ends the screen on success. Tapping the icon runs the
 * content picker, then a 1:1 uCrop, then uploads the cropped file.
 */
package com.talrolia.club.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.databinding.ActivityEditGptActivityBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.dto.ChatGPTDto
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.user.adapter.ChatGPTSortAdapter
import com.talrolia.club.user.viewmodel.EditGPTViewModel
import com.talrolia.club.widget.Data
import com.yalantis.ucrop.UCrop
import java.io.File

class EditGPTActivity : BaseActivity<ActivityEditGptActivityBinding>() {

    private lateinit var loadingDialog: LoadingDialog
    private var type = 0
    private val viewModel by viewModels<EditGPTViewModel>()
    private var destinationUri: Uri? = null
    /**
     * Single mutable draft shared by every listener below; fields are filled piecemeal and sent
     * as-is by the add, update and delete dialogs.
     */
    val chatGPTDto = ChatGPTDto()
    /**
     * Overwritten in initView by the ID extra, which falls back to 0 when absent; used to fetch
     * the record and to upload the avatar.
     */
    private var chatGPTId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        initView()
        // Every message is toasted and hides the loading dialog, but only the three exact success
        // texts close the screen; any other text leaves the form open for another try.
        viewModel.mes.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            loadingDialog.dismiss()
            if (it == "修改成功" || it == "创建成功" || it == "删除成功") {
                finish()
            }
        }
        viewModel.sortLive.observe(this) {
            initSortAdapter(it)
        }
        viewModel.chatLive.observe(this) {
            initData(it)
        }
        // Pre-selection here matches against modelName, which only initData sets, so a chip is
        // pre-selected only if the record arrived first.
        viewModel.modelList.observe(this) {
            initModelFl(it)
        }
        // Both loads start after all observers are attached, so their results reach the handlers
        // above.
        viewModel.loadModelList()
        viewModel.getChatGPTSortAll()
    }

    private val REQUEST_CROP_IMAGE = 2

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        // Type 1 means create; any other value, including the default 0, means edit.
        type = intent.getIntExtra("TYPE", 0)
        chatGPTId = intent.getIntExtra("ID", 0)
        if (type == 1) {
            binding.editBtn.text = "确认"
            binding.delBtn.visibility = View.GONE
            binding.titleView.text = "创建角色"
            binding.iconRl.visibility = View.GONE
            binding.voiceLl.visibility = View.GONE
        } else {
            // The fetched record arrives through chatLive and is applied by initData.
            viewModel.getGPTData(chatGPTId)
        }
        binding.shareSc.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                chatGPTDto.share = 1
            } else {
                chatGPTDto.share = 0
            }
        }
        binding.autoSc.setOnCheckedChangeListener { buttonView, isChecked -> chatGPTDto.auto = isChecked }
        binding.voiceSc.setOnCheckedChangeListener { buttonView, isChecked -> chatGPTDto.voice = isChecked }
        binding.editBtn.setOnClickListener {
            // check() toasts and returns null on the first failed rule, which aborts the click
            // here.
            check() ?: return@setOnClickListener
            if (type == 1) {
                addDialog()
            } else {
                updateDialog()
            }
        }
        binding.delBtn.setOnClickListener {
            showDeleteDialog()
        }
        val contract = ActivityResultContracts.GetContent()
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started.
        val launcher = registerForActivityResult(contract) { uri: Uri? ->
            uri?.let {
                // 目标文件保存到本地缓存
                destinationUri = Uri.fromFile(File(cacheDir, "cropped_image.jpg"))
                startCrop(uri)
            }
        }
        binding.iconView.setOnClickListener { launcher.launch("image/*") }
    }



    private fun initSortAdapter(list: List<ChatGPTSortBean>) {
        val chatGPTSortAdapter = ChatGPTSortAdapter(list)
        binding.sortRv.layoutManager = GridLayoutManager(this, 4)
        binding.sortRv.adapter = chatGPTSortAdapter
        // The choice goes to both viewModel.sortId, which check() validates, and the DTO.
        chatGPTSortAdapter.setOnClickSort {
            viewModel.sortId = it
            chatGPTDto.sortId = it
        }
    }

    private fun initModelFl(list: List<ModelBean>) {
        val dataList = ArrayList<Data>()
        list.forEach {
            // Models are matched by name but shown by alias; a match also sets modelId so an
            // untouched edit still passes check().
            val data: Data = if (it.name == chatGPTDto.modelName) {
                chatGPTDto.modelId = it.id
                Data(it.alias, true, it.id)
            } else {
                Data(it.alias, false, it.id)
            }
            dataList.add(data)
        }
        binding.fl.setDataList(dataList)
        binding.fl.setItemClickListener { chatGPTDto.modelId = it.id }
    }

    private fun startCrop(sourceUri: Uri) {

        val options = UCrop.Options()
        options.setCompressionQuality(80) // 0-100
        options.setHideBottomControls(true)
        // Safe to force here only because the picker callback sets destinationUri just before
        // calling startCrop.
        UCrop.of(sourceUri, destinationUri!!)
            .withAspectRatio(1f, 1f) // 裁剪比例 1:1
            .withOptions(options)
            .start(this, REQUEST_CROP_IMAGE)
    }

    /**
     * Rules run in order name, preset, category, model; trim makes whitespace-only count as empty.
     * Intro and prologue are optional and copied trimmed.
     */
    private fun check(): ChatGPTDto? {
        if ("" == binding.nameEt.text.toString().trim()) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show()
            return null
        }
        if ("" == binding.systemEt.text.toString().trim()) {
            Toast.makeText(this, "预设不能为空", Toast.LENGTH_SHORT).show()
            return null
        }
        if (viewModel.sortId == 0) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return null
        }
        if (chatGPTDto.modelId == 0) {
            Toast.makeText(this, "请选模型", Toast.LENGTH_SHORT).show()
            return null
        }
        // viewModel.sortId is the value validated above, so it overrides whatever the DTO held.
        chatGPTDto.sortId = viewModel.sortId
        chatGPTDto.name = binding.nameEt.text.toString().trim()
        chatGPTDto.system = binding.systemEt.text.toString().trim()
        chatGPTDto.intro = binding.introEt.text.toString().trim()
        chatGPTDto.prologue = binding.prologueEt.text.toString().trim()
        return chatGPTDto
    }

    /**
     * Prologue is only put in the view; check() later copies it into the DTO. Auto and voice reach
     * the DTO through the switch listeners, which fire when the checked state changes.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(data: ChatGPT) {
        chatGPTDto.id = data.id
        binding.nameEt.setText(data.name)
        chatGPTDto.name = data.name

        binding.systemEt.setText(data.system)
        chatGPTDto.system = data.system

        binding.introEt.setText(data.intro)
        chatGPTDto.intro = data.intro

        binding.prologueEt.setText(data.prologue)
        Glide.with(this).load(RetrofitUtils.url + data.icon).into(binding.iconView)

        chatGPTDto.modelName = data.model

        // Status 0 means not shared; any other value maps to share = 1.
        if (data.status == 0) {
            binding.shareSc.isChecked = false
            chatGPTDto.share = 0
        } else {
            binding.shareSc.isChecked = true
            chatGPTDto.share = 1
        }
        binding.autoSc.isChecked = data.auto
        binding.voiceSc.isChecked = data.voice
    }

    private fun addDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setContent("确认创建吗？将消耗30乐币（第一个角色免费创建）")
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("正在添加")
            // Sends the same instance check() has just filled.
            viewModel.addChatGpt(chatGPTDto)
        }
    }

    private fun updateDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setContent("确认修改吗？")
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("处理中")
            viewModel.updateChatGPT(chatGPTDto)
        }
    }

    private fun showLoadingDialog(content: String) {
        loadingDialog.show()
        loadingDialog.binding.titleView.text = content
    }

    private fun showDeleteDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setContent("确认删除吗？")
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("处理中")
            // Delete is only visible in edit mode; the id comes from initData, so the force fails
            // if the record never loaded.
            viewModel.deleteChatGPT(chatGPTDto.id!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crop results with data are handled; a cancelled crop changes nothing.
        if (requestCode == REQUEST_CROP_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            handleCropResult(data)
        }
    }

    private fun handleCropResult(result: Intent) {
        // A null output skips both the preview and the upload.
        val resultUri = UCrop.getOutput(result)
        resultUri?.let {
            // 显示裁剪后的图片
            binding.iconView.setImageURI(resultUri)
            // The icon row is hidden in create mode, so this uploads for the existing role's id.
            viewModel.uploadAvatar(
                chatGPTId,
                resultUri,
                contentResolver,
            )
        }
    }

}
