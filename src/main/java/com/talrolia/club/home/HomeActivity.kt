/*
 * Runs the five-tab main screen, where a ViewPager2 and a radio group keep each other in sync and
 * swiping is turned off, so pages change only through the radio buttons. onCreate creates the gift
 * banner manager before it binds the chat service, because the service's gift listener forwards
 * each notification to that manager. onCreate then fires an asynchronous Retrofit version check,
 * which stores the download URL in the companion field and may open the update dialog. It also
 * prompts for overlay permission and shows the agreement dialog until the user accepts.
 */
package com.talrolia.club.home

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.pm.PackageInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.databinding.ActivityHomeBinding
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.UpdateDialog
import com.talrolia.club.home.adapter.ViewPagerAdapter
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.GiftBannerManager
import com.talrolia.club.utils.SPUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    /**
     * Only read through a safe call in the service listener, so a notification arriving while this
     * is null is dropped.
     */
    var mGiftBannerManager: GiftBannerManager? = null

    private val TAG = "HOME_ACTIVITY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window content draw under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mGiftBannerManager = GiftBannerManager(this)
        initView()
        startService()
        checkUpdate()
        checkAndRequestOverlayPermission()
        showAgreement()
    }

    /**
     * Shown at every start until the user agrees; disagreeing closes the app.
     */
    private fun showAgreement() {
        // Only the agree click sets this flag, so every start before the user agrees shows the
        // dialog again.
        if (SPUtils.getInstance().getBoolean(SPUtils.LOGIN_AGREEMENT, false)) return
        val dialog = AgreementDialog()
        // Not cancelable, so back or an outside touch cannot close it; the user must agree or
        // disagree.
        dialog.isCancelable = false
        dialog.setAgreeWithClick {
            SPUtils.getInstance().putBoolean(SPUtils.LOGIN_AGREEMENT, true)
            dialog.dismiss()
        }
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        dialog.setDisagreeClick { finishAffinity() }
        dialog.show(supportFragmentManager, "agreement")
    }

    private fun initView() {
        binding.viewPager.adapter = ViewPagerAdapter(this)
        //保留5屏
        binding.viewPager.offscreenPageLimit = 5
        // The two listeners can't loop: a radio click moves the pager, and the pager callback then
        // re-checks the button that is already checked, which changes nothing.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.home_rb -> binding.viewPager.setCurrentItem(0)
                R.id.find_rb -> binding.viewPager.setCurrentItem(1)
                R.id.sq_rb -> binding.viewPager.setCurrentItem(2)
                R.id.message_rb -> binding.viewPager.setCurrentItem(3)
                R.id.my_rb -> binding.viewPager.setCurrentItem(4)
            }
        }

        // Maps positions 0 to 4 back to their radio buttons; any other position leaves the group
        // unchanged.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.homeRb.isChecked = true
                    }

                    1 -> {
                        binding.findRb.isChecked = true
                    }

                    2 -> {
                        binding.sqRb.isChecked = true
                    }

                    3 -> {
                        binding.messageRb.isChecked = true
                    }

                    4 -> {
                        binding.myRb.isChecked = true
                    }
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView. View.OVER_SCROLL_NEVER removes
        // the edge glow.
        val childAt = binding.viewPager.getChildAt(0)
        // With user input off, the pager moves only through setCurrentItem calls from the radio
        // listener.
        binding.viewPager.setUserInputEnabled(false)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun startService() {
        // With userId -1 no service is bound, so gift banners never appear.
        if (MyApplication.userId == -1) return
        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // This cast throws ClassCastException if the service returns a binder that is not
                // a ChatBinder.
                val binder = service as ChatBinder
                binder.setGiftNotificationListener { giftNotification ->
                    mGiftBannerManager?.showGiftNotification(giftNotification)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }
        }
        bindService(
            Intent(this@HomeActivity, ChatService::class.java),
            serviceConnection,
            BIND_AUTO_CREATE
        )

    }

    private fun checkUpdate() {
        RetrofitUtils.createNetService(NetService::class.java).getVersionUpgrade()
            .enqueue(object : Callback<Result<VersionBean>> {
                override fun onResponse(
                    call: Call<Result<VersionBean>>,
                    response: Response<Result<VersionBean>>
                ) {
                    // A null body, a code other than 200 or a network failure all leave the screen
                    // unchanged.
                    response.body()?.let {
                        if (it.code == 200) {
                            // Stored on every successful reply, even when no upgrade is offered.
                            dowUrl = it.data.url
                            // With a server versionCode of 12 and an installed code of 10, the
                            // dialog opens; with an equal or lower server code it does not.
                            if (it.data.versionCode > version) {
                                showUpdateDialog(it.data)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Result<VersionBean>>, t: Throwable) {

                }
            })
    }

    private fun showUpdateDialog(data: VersionBean) {
        // A type of 2 suppresses the dialog even when the server version is newer.
        if (data.type == 2) return
        val dialog = UpdateDialog(this@HomeActivity)
        dialog.show()
        dialog.binding.cancelView.setOnClickListener {
            // With a server code of 17 and an installed code of 10, the difference is 7, which is
            // more than 5, so cancel closes the activity for any type.
            if (data.versionCode - version > 5) finish()
            if (data.type == 1) finish()
            else dialog.dismiss()
        }
        dialog.url = data.url
        dialog.binding.codeNameView.text = data.versionName
        dialog.binding.contentView.text = data.content
    }

    companion object {
        /**
         * Kept in the companion object, so it outlives this activity; it stays "" until a version
         * check succeeds.
         */
        var dowUrl = ""
    }

    /**
     * Read from the package manager on each access; PackageInfoCompat returns the version code as
     * a long on all API levels.
     */
    private val version: Long
        get() {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return PackageInfoCompat.getLongVersionCode(packageInfo)
        }

    private fun checkAndRequestOverlayPermission() {
        // The check runs on every creation, so the prompt comes back each launch while the
        // permission is missing.
        if (!Settings.canDrawOverlays(this@HomeActivity)) {
            val dialog = ConfirmDialog(this@HomeActivity)
            dialog.setContent("请求悬浮窗权限，设置悬浮窗更好体验APP.")
            dialog.setConfirm("前往设置")
            dialog.show()
            dialog.binding.confirmView.setOnClickListener {
                // 如果没有权限，触发手动请求权限的操作，通常是打开系统设置界面
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // The result is never awaited here; the permission is checked again only on the
                // next onCreate.
                startActivity(intent)
                dialog.dismiss()
            }
        } else {
            Log.i(TAG, "checkAndRequestOverlayPermission: 通过")
        }
    }
}
