/*
 * Shows the signed-in user's profile page (avatar, nickname, follow, fan and species counts, token
 * amount, level and UID) along with rows that open other screens. In onViewCreated it reads the
 * device Android ID, subscribes to the view model's userInfoLiveData and mes, and wires the click
 * listeners. Only when MyApplication.token is non-empty does it paint cached user data from the
 * Room database and ask the view model for fresh data and sign-in status. Both the database path
 * and the network path end in initData, so whichever result arrives last is what stays on screen.
 */
package com.talrolia.club.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentMyBinding
import com.talrolia.club.home.viewmodel.MyViewModel
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.set.SetActivity
import com.talrolia.club.user.CollectActivity
import com.talrolia.club.user.EditUserInfoActivity
import com.talrolia.club.user.FollowFansActivity
import com.talrolia.club.user.HistoryActivity
import com.talrolia.club.user.InviteActivity
import com.talrolia.club.user.MyArticleActivity
import com.talrolia.club.user.MyGPTActivity
import com.talrolia.club.user.SpeciesActivity
import com.talrolia.club.user.TokenActivity
import com.talrolia.club.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description: 我的
 */
class MyFragment : BaseFragment<FragmentMyBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives the view
     * across configuration changes.
     */
    val viewModel by viewModels<MyViewModel>()
    /**
     * Set in onViewCreated and passed to every getData call, including the one in onResume, which
     * runs after onViewCreated.
     */
    var androidId = ""

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 通过 ContentResolver 获取 Android ID
        androidId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so initData
        // never touches a stale binding from here.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            //更新UI
            initData(it)
        }
        // The "已签到" message disables the button and skips the toast. The "签到成功" message disables
        // it, refetches user info, then falls through to the toast. Any other message is only
        // toasted.
        viewModel.mes.observe(viewLifecycleOwner) {
            when (it) {
                "已签到" -> {
                    binding.signView.text = "已签到"
                    binding.signView.isEnabled = false
                    // Returns from this observer call only, which skips the toast below for the
                    // already-signed status.
                    return@observe
                }

                "签到成功" -> {
                    binding.signView.text = "已签到"
                    // The button stays disabled until the view is recreated, since nothing here
                    // re-enables it.
                    binding.signView.isEnabled = false
                    //更新用户信息
                    viewModel.getData(androidId)
                }
            }
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }

        // Listeners are wired even when logged out, because each one checks the token itself at
        // click time, so a later login takes effect without rebuilding the view.
        initView()
        // An empty token means logged out. Only the name label changes, and the counts keep their
        // layout defaults.
        if (MyApplication.token == "") {
            binding.userNameView.text = "未登录"
        } else {
            // A userId of -1 means no stored user, so the cached read is skipped but the network
            // fetch below still runs.
            if (MyApplication.userId != -1) {
                //本地更新
                localInfo()
            }
            viewModel.getData(androidId)
            viewModel.getSignStatus()
        }
    }

    /**
     * The article, collection, avatar, name, sign and GPT controls redirect to LoginActivity while
     * the token is empty. History, settings, share, follow, fans, token, group and species open
     * without that check.
     */
    private fun initView() {
        binding.myArticleRl.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                startActivity(Intent(activity, MyArticleActivity::class.java))
            }
        }
        binding.myCollectionRl.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                startActivity(Intent(activity, CollectActivity::class.java))
            }
        }
        binding.historyRl.setOnClickListener {
            startActivity(Intent(activity, HistoryActivity::class.java))
        }
        binding.setRl.setOnClickListener {
            startActivity(Intent(activity, SetActivity::class.java))
        }
        binding.shareRl.setOnClickListener {
            startActivity(Intent(activity, InviteActivity::class.java))
        }

        binding.headView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                startEditUserInfoActivity()
            }
        }
        binding.userNameView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                startEditUserInfoActivity()
            }
        }
        binding.signView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                viewModel.sign()
            }
        }
        binding.fansLl.setOnClickListener {
            // The fans row sends 2 in the "TYPE" extra and the follow row sends 1.
            startFollowFansActivity(2)
        }
        binding.followLl.setOnClickListener {
            startFollowFansActivity(1)
        }
        binding.tokenLl.setOnClickListener {
            startActivity(Intent(requireContext(), TokenActivity::class.java))
        }
        binding.groupRl.setOnClickListener {
            joinQQGroup()
        }
        binding.gptView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
            } else {
                startUserGPTActivity()
            }
        }
        binding.speciesLayout.setOnClickListener {
            startActivity(Intent(requireContext(), SpeciesActivity::class.java))
        }

    }

    private fun localInfo() {
        // The query runs on IO, then switches to Main because initData writes to views.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 在 IO 线程中执行数据库操作
                val userInfo = AppDatabaseUtils.appDatabase.userDao()
                    .queryByUserId(MyApplication.userId)
                withContext(Dispatchers.Main) {
                    // A null row leaves the current UI unchanged.
                    userInfo?.let { initData(it) }
                }
            } catch (e: Exception) {
                //暂无本地信息
            }
        }
    }

    /**
     * 初始化登录用户信息数据
     */
    fun initData(userInfo: User) {
        // The avatar URL is RetrofitUtils.url joined directly to the stored photo path, with no
        // separator added here.
        Glide.with(this).load(RetrofitUtils.url + userInfo.userProfilePhoto).into(binding.headView)
        binding.userNameView.text = userInfo.userNickname
        binding.followView.text = userInfo.follow.toString()
        binding.fansView.text = userInfo.fans.toString()
        binding.speciesView.text = userInfo.species.toString()
        // The token amount goes through StringUtils.formatNumber, while the other counts use plain
        // toString.
        binding.tokenView.text = StringUtils.formatNumber(userInfo.tokenAmount)
        binding.levelView.text = "LV${userInfo.level}"
        binding.uidView.text = "UID：${userInfo.userId}"
    }

    private fun startEditUserInfoActivity() {
        //编辑个人信息
        val intent = Intent(activity, EditUserInfoActivity::class.java)
        startActivity(intent)
    }

    private fun startFollowFansActivity(type: Int) {
        //FollowFansActivity 关注和粉丝列表
        val intent = Intent(activity, FollowFansActivity::class.java)
        intent.putExtra("TYPE", type)
        startActivity(intent)
    }

    private fun startUserGPTActivity() {
        //MyGPTActivity 我的GPT
        val intent = Intent(activity, MyGPTActivity::class.java)
        startActivity(intent)
    }

    private fun startLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens QQ's join-group page for the community's group, through QQ's join-group intent that
     * carries the group's key. Without an app that opens it (QQ not installed), a toast says so.
     */
    fun joinQQGroup() {
        // The inner URL is already percent-encoded so it can sit as the value of a single query
        // parameter in the outer URI. The group key comes from a string resource and is appended
        // last.
        val url = "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" +
                getString(R.string.qq_group_key)
        try {
            // ActivityNotFoundException is thrown when no installed app handles this URI scheme.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=$url")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including first display, so a logged-in user gets this
        // request right after the one from onViewCreated. The gate here is userId, not the token.
        if (MyApplication.userId != -1) {
            viewModel.getData(androidId)
        }
    }
}
