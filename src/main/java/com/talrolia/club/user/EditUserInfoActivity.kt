/*
 * Lets the user edit their profile: nickname, intro, gender, birth date, a key, who may send
 * private messages, and an avatar picked from storage and cropped square. On creation it reads the
 * stored user row and a saved session string off the main thread, fills the form, and observes the
 * view model's message and key-status LiveData, dismissing the loading dialog on each emission.
 * Saving validates the form, passes the values to the view model, then copies them into the view
 * model's user object. The fields mYear, mMonth and mDay hold the birth date shared between the
 * loaded data and the date picker.
 */
package com.talrolia.club.user

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.databinding.ActivityEditUserInfoBinding
import com.talrolia.club.databinding.DialogSlelectGenderBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.user.viewmodel.EditUserInfoViewModel
import com.talrolia.club.utils.SPUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditUserInfoActivity : BaseActivity<ActivityEditUserInfoBinding>()  {


    /**
     * Created in onCreate before the observers are registered, shown only while a balance query
     * runs, and dismissed by every message or key-status emission.
     */
    lateinit var dialog : LoadingDialog
    val viewModel : EditUserInfoViewModel by viewModels()
    private var destinationUri: Uri? = null
    /**
     * Gender code sent on save, 1 for 男 and 2 for 女; check() sets it from the gender label, so the
     * initial 1 stays when the label matches neither.
     */
    var gender=1
    /**
     * mMonth is 1-based (1 to 12) and is passed to the picker as mMonth-1; with no stored birth
     * date the picker opens at 2000-01-15.
     */
    private var mYear = 2000
    private var mMonth = 1
    private var mDay = 15
    private val REQUEST_CROP_IMAGE = 2 // 裁剪图片的请求码
    /**
     * 0, 1 or 2, matching rb0, rb1 and rb2; seeded from the stored user in initData and changed by
     * the radio group listener.
     */
    private var allowPrivateChat = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog= LoadingDialog(this)
        initView()
        localInfo()
        viewModel.mesLiveData.observe(this){
            dialog.dismiss()
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
        }
        viewModel.keyStatusLive.observe(this){
            dialog.dismiss()
            initKeyData(it)
        }

    }


    private fun initView() {
        binding.backView.setOnClickListener { finish() }

        // Caps the nickname at 10 characters.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(10)
        binding.nacknameEt.filters = filters



        binding.genderView.setOnClickListener {
            showGenderDialog()
        }

        // GetContent contract mimics the behavior of a file picker.


            val getImageContract = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {


                    // Every pick overwrites the same cache file; destinationUri has to be set here
                    // before startCrop, which dereferences it with !!.
                    destinationUri = Uri.fromFile(File(cacheDir, "cropped_image.jpg"))
                    startCrop(uri)
                }
            }

        binding.headView.setOnClickListener {
            getImageContract.launch("image/*") // Pass MIME type as argument


        }

        binding.preserveView.setOnClickListener {
            if (check()){
                // The gender passed here is the code check() has just set from the label.
                viewModel.updateInfo(binding.nacknameEt.text.toString().trim(),binding.introEt.text.toString().trim(),gender,binding.birthDateView.text.toString().trim(),binding.keyEt.text.toString().trim(),allowPrivateChat)

                // Mirrors the saved values into the view model's user; if that user is null, the
                // safe calls skip these assignments.
                viewModel.user?.userNickname=binding.nacknameEt.text.toString().trim()
                viewModel.user?.intro=binding.introEt.text.toString().trim()
                viewModel.user?.birthDate=binding.birthDateView.text.toString().trim()

                viewModel.user?.gptKey=binding.keyEt.text.toString().trim()
            }
        }

        //设置日期
        binding.birthDateView.setOnClickListener {
            showBirthDateDialog()
        }

        //查询余额
        binding.sessBtn.setOnClickListener {
            // A blank session text is ignored, and the loading dialog is shown only when a query
            // is actually sent.
            if (binding.sessEt.text.toString().trim() !=""){
                viewModel.queryBalance(binding.sessEt.text.toString().trim())
                showDialog()
            }
        }

        //选择谁可以发消息
        binding.rg.setOnCheckedChangeListener{ group, checkedId ->
            when (checkedId) {
                R.id.rb0 -> {
                    allowPrivateChat=0
                }
                R.id.rb1 -> {
                    allowPrivateChat=1
                }
                R.id.rb2 -> {
                    allowPrivateChat=2
                }
            }
        }
    }

    //裁剪图片
    private fun startCrop(sourceUri: Uri) {

        val options = UCrop.Options()
        options.setCompressionQuality(80) // 设置图片质量
        options.setHideBottomControls(true) // 隐藏底部控制栏

        // Crops to a square at quality 80; the result comes back through onActivityResult under
        // REQUEST_CROP_IMAGE.
        UCrop.of(sourceUri, destinationUri!!)
            .withAspectRatio(1f, 1f) // 设置裁切框的宽高比，1:1代表正方形
        .withOptions(options)
            .start(this, REQUEST_CROP_IMAGE)
    }

    // Override onActivityResult to handle the cropped image result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled crops, other request codes and missing data are ignored.
        if (requestCode == REQUEST_CROP_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            handleCropResult(data)
        }
    }

    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            // Shows the cropped image at once while the view model uploads it.
            binding.headView.setImageURI(resultUri)
            viewModel.uploadAvatar(resultUri,contentResolver)
        }
    }
    private fun localInfo(){
        // The database and preference reads run on the IO dispatcher; the views are filled only
        // after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val user = AppDatabaseUtils.getAppDatabase().userDao().queryByUserId(
                MyApplication.userId)
            val sess = SPUtils.getInstance().getString(SPUtils.SESS)
            withContext(Dispatchers.Main) {
                initData(user,sess)
            }

        }

    }
    private fun initKeyData(keyStatus: KeyStatus){
        val total="总额度："+keyStatus.total
        val usage="已使用："+keyStatus.usage
        val status="状态："+keyStatus.status
        binding.totalView.text=total
        binding.usageView.text=usage
        binding.statusView.text=status
    }

    private fun initData(user: User,sess:String){
        val gender=user.gender
        val userNickname=user.userNickname
        val intro=user.intro
        val birdthDate=user.birthDate
        if (gender==1){
            binding.genderView.setText("男")
        }else if(gender==2){
            binding.genderView.setText("女")
        }
        binding.keyEt.setText(user.gptKey)
        binding.nacknameEt.setText(userNickname)
        binding.introEt.setText(intro)
        binding.birthDateView.setText(birdthDate)
        binding.sessEt.setText(sess)
        // The stored photo value is appended to the server base URL, so it is expected to be a
        // relative path.
        val url = RetrofitUtils.url+user.userProfilePhoto
        Glide.with(this)
            .load(url) // Load the URL
            .into(binding.headView)
        // Expects "yyyy-MM-dd"; for example "1995-07-03" gives mYear 1995, mMonth 7 and mDay 3, so
        // the picker opens on that date. An empty string keeps the defaults.
        if (birdthDate!=""){
            val split = birdthDate.split("-")
            mYear=split[0].toInt()
            mMonth=split[1].toInt()
            mDay=split[2].toInt()
        }
        allowPrivateChat=user.allowPrivateChat
        // A value outside 0 to 2 checks no button, yet allowPrivateChat still keeps that raw value
        // and sends it on save.
        if (user.allowPrivateChat==0){
            binding.rb0.isChecked=true
        }else if (user.allowPrivateChat==1){
            binding.rb1.isChecked=true
        }else if(user.allowPrivateChat==2){
            binding.rb2.isChecked=true
        }
    }

    //选择性别
    private fun showGenderDialog(){
        // Starts as 男, so confirming without any select event writes 男.
        var gender="男"
        val binding=DialogSlelectGenderBinding.inflate(layoutInflater)
        val dialog=Dialog(this)
        dialog.setContentView(binding.root)  //设置自定义布局
        val window =dialog.window
        //设置dialog占用手机宽度的百分比
        if (window !=null){
            val attributes=window.attributes   //获取window的属性的引用
            attributes.width= ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setBackgroundColor(Color.TRANSPARENT) //设置dialog的背景
            window.decorView.setPadding(0,0,0,0) //设置View的内边距
        }
        val list= listOf("男","女")
        binding.wheelView.setData(list)
        binding.wheelView.setSelectListener { position ->
            gender=list[position]
        }
        binding.cancelView.setOnClickListener{
            dialog.dismiss()
        }
        binding.affirmView.setOnClickListener {
            // this.binding is the activity's binding; the local binding above belongs to the
            // dialog and shadows it.
            this.binding.genderView.setText(gender)
            dialog.dismiss()
        }
        dialog.show()
        return

    }

    //选择出生日期
    private fun showBirthDateDialog(){
        val datePickerDialog = DatePickerDialog(
            this,AlertDialog.THEME_HOLO_LIGHT,
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                mYear = year
                // The picker's months are 0-based; for example year 2001, month index 2 and day 5
                // become mMonth 3 and the text "2001-03-05" after zero-padding.
                mMonth = monthOfYear + 1
                mDay = dayOfMonth
                val day: String = if (mDay.toString().length == 1) {
                    "0$mDay"
                } else {
                    "$mDay"
                }
                val month: String = if (mMonth.toString().length == 1) {
                    "0$mMonth"
                } else {
                    "$mMonth"
                }

                val date: String = "$mYear-$month-$day"
                this.binding.birthDateView.text = date
            },
            mYear,
            mMonth-1,
            mDay
        )
        datePickerDialog.show()
    }
    /**
     * Returns false with no message when the nickname or intro is blank; on success it also sets
     * the gender code here and in the view model's user.
     */
    private fun check():Boolean{
        if (binding.nacknameEt.text.toString().trim()==""){
            return false
        }else if (binding.introEt.text.toString().trim()==""){
            return false
        }
        // A label that is neither 男 nor 女, such as the unset view, leaves this.gender unchanged.
        val gender=binding.genderView.text.trim()
        if (gender=="男"){
            this.gender=1
            viewModel.user?.gender=1
        }else if(gender=="女"){
            this.gender=2
            viewModel.user?.gender=2
        }
        return true
    }
    private fun showDialog(){
        dialog.show()
        // The title is set after show() on the dialog's own binding.
        dialog.binding.titleView.setText("查询中")
    }
}
