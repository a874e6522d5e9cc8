/*
 * Shows a ranking screen. It observes the view model's ranking list, asks for one load in
 * onCreate, and lays out each list it receives. The first three users fill fixed podium views with
 * avatar, name and species, and everyone after them goes into a list below. Tapping a podium
 * avatar opens UserInfoActivity for that user.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.databinding.ActivityRankingBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.adapter.RankingAdapter
import com.talrolia.club.user.viewmodel.RankingViewModel

class RankingActivity : BaseActivity<ActivityRankingBinding>() {
    val viewModel: RankingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backView.setOnClickListener {
            finish()
        }
        // Every list the view model posts goes through initData, which fills the podium and
        // replaces the list adapter.
        viewModel.rankingList.observe(this) { initData(it) }
        viewModel.getRanking()
    }

    private fun initData(dataList: MutableList<UserInfoBean>) {
        // Slots are filled in rank order, and the method stops at the first missing rank. With two
        // users, the third slot keeps its layout defaults and no list adapter is set.
        if (dataList.isEmpty()) return
        val userInfoBean1 = dataList[0]
        // The avatar address is the server base URL with the user's photo path appended.
        Glide.with(this).load(RetrofitUtils.url + userInfoBean1.userProfilePhoto)
            .into(binding.head1)
        binding.nickname1View.text = userInfoBean1.userNackname
        binding.species1View.text = userInfoBean1.species.toString()
        binding.head1.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            // The tapped user's id is passed under the USER_ID key.
            intent.putExtra("USER_ID", userInfoBean1.userId)
            startActivity(intent)
        }
        if (dataList.size < 2) return
        val userInfoBean2 = dataList[1]
        Glide.with(this).load(RetrofitUtils.url + userInfoBean2.userProfilePhoto)
            .into(binding.head2)
        binding.nickname2View.text = userInfoBean2.userNackname
        binding.species2View.text = userInfoBean2.species.toString()
        binding.head2.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", userInfoBean2.userId)
            startActivity(intent)
        }
        if (dataList.size < 3) return
        val userInfoBean3 = dataList[2]
        Glide.with(this).load(RetrofitUtils.url + userInfoBean3.userProfilePhoto)
            .into(binding.head3)
        binding.nickname3View.text = userInfoBean3.userNackname
        binding.species3View.text = userInfoBean3.species.toString()
        binding.head3.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", userInfoBean3.userId)
            startActivity(intent)
        }
        // Ranks from the fourth onward go to the list. For seven users, indices 3 to 6 give four
        // rows.
        val list = mutableListOf<UserInfoBean>()
        for (index in 3 until dataList.size) {
            list.add(dataList[index])
        }

        // A new adapter is built on every emission instead of updating the previous one.
        val rankingAdapter = RankingAdapter(list)
        binding.rv.adapter = rankingAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
    }
}
