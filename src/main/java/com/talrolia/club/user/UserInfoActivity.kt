/*
 * Shows a user's profile for an id passed in the intent. onCreate reads USER_ID, observes the view
 * model, fetches the data when an id is present and lets the layout draw under a translucent
 * status bar. Each userInfoLiveData emission repaints the header through setView and rebuilds the
 * posts/roles pager. mesLiveData results flip the shared followTarget flag, which the follow
 * button's listener reads on each tap. The private-letter button opens login when no one is signed
 * in, and otherwise opens a chat with the shown user.
 */
package com.talrolia.club.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ActivityUserInfoBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.adapter.UserInfoViewPagerAdapter
import com.talrolia.club.user.viewmodel.UserInfoViewModel

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    companion object {
        const val USER_ID = "USER_ID"
    }

    /**
     * -1 means no id was passed. It skips the fetch in onCreate and makes the private-letter
     * button do nothing.
     */
    private var userId: Int = -1
    /**
     * Both setView and the mesLiveData observer write this flag. The follow click reads it at tap
     * time, so it follows the latest server result.
     */
    private var followTarget = false
    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getIntExtra(USER_ID, -1)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        viewModel.userInfoLiveData.observe(this) {
            setView(it)
        }

        viewModel.mesLiveData.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // Only the exact follow-success and unfollow-success messages change the state. Any
            // other message is only shown as a toast, and the button stays as it was.
            if (it == "关注成功") {
                followTarget = true
                binding.followView.text = "取消关注"
            } else if (it == "取消成功") {
                followTarget = false
                binding.followView.text = "加关注"
            }
        }

        if (userId != -1) {
            viewModel.getUserData(userId)
        }
        initView()
        setStatusBarView()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.privateLetterView.setOnClickListener {
            if (userId == -1) {
                return@setOnClickListener
            }
            // A MyApplication.userId of -1 is treated as signed out.
            if (MyApplication.userId == -1) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("userId", userId)
                startActivity(intent)
            }
        }

        // This is checked once at creation. On the viewer's own profile, or when both ids are -1,
        // the private-letter button is hidden.
        if (userId == MyApplication.userId) {
            binding.privateLetterView.visibility = View.GONE
        }

    }

    private fun setView(it: UserInfoBean) {
        binding.nameView.text = it.userNackname
        binding.introView.text = it.intro
        binding.followNumberView.text = it.follow.toString()
        binding.fansView.text = it.fans.toString()
        binding.speciesView.text = it.species.toString()
        binding.levelView.text = "LV" + it.level.toString()
        binding.uidView.text = "UID：" + it.userId.toString()
        // A gender of 1 selects the male icon; every other value selects the female one.
        if (it.gender.toString() == "1") {
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
        } else {
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
        }
        // The gender icon is hidden only when roleId reads "3"; for any other roleId it is
        // visible.
        var hideGender = true
        if (it.roleId.toString() != "3") {
            hideGender = false
        }
        binding.genderView.visibility = if (hideGender) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setRoleNameView(it)
        followTarget = it.followTarget
        Glide.with(this).load(RetrofitUtils.url + it.userProfilePhoto)
            .into(binding.circleImageView)
        if (followTarget) {
            binding.followView.text = "取消关注"
        } else {
            binding.followView.text = "加关注"
        }

        // The lambda captures this bean, so it always targets the shown user's id, while
        // followTarget is read fresh on each tap.
        binding.followView.setOnClickListener { _ ->
            if (followTarget) {
                viewModel.cancelFollow(it.userId)
            } else {
                viewModel.addFollow(it.userId)
            }
        }

        binding.introView.setOnClickListener { _ ->
            val dialog = IntroDialog()
            dialog.setContent(it.intro)
            dialog.show(supportFragmentManager, "TAG")
        }

        // A new adapter and a new mediator are attached on every emission, so a re-fetch rebuilds
        // both tabs.
        val adapter = UserInfoViewPagerAdapter(it.userId, this)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "帖子"
                }

                1 -> {
                    tab.text = "角色"
                }
            }
        }.attach()
    }

    private fun setRoleNameView(userInfo: UserInfoBean) {
        // For the plain-user role name, the badge keeps its layout visibility and styling.
        if (userInfo.roleName == "普通用户") {
            return
        }
        binding.roleNameView.visibility = View.VISIBLE
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius =
            5F
        // roleColor must be a string that Color.parseColor accepts, such as "#FF8800"; otherwise
        // it throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(userInfo.roleColor))
        binding.roleNameView.background = drawable
        binding.roleNameView.text = userInfo.roleName
    }

    private fun setStatusBarView() {
        // FLAG_TRANSLUCENT_STATUS lets content draw behind the status bar, so this spacer is given
        // the bar's top inset height. Returning CONSUMED stops child views from also receiving the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            //获取顶部状态栏的insets高度,状态栏遮挡区域在不同机型上需要动态计算
            val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.statusBarView.setHeight(top)
            WindowInsetsCompat.CONSUMED
        }
    }

}
