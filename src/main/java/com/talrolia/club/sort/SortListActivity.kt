/*
 * Shows one category, reading its name, icon and id from the launching intent. It sends two
 * independent requests with that id: subcategories fill a ViewPager2 with tabs, and moderators
 * fill a horizontal list. The two callbacks can finish in either order, and each touches only its
 * own views. The publish button sends logged-out users to LoginActivity and everyone else to
 * AddArticleActivity.
 */
package com.talrolia.club.sort

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.MyApplication
import com.talrolia.club.article.AddArticleActivity
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivitySortListBinding
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortListActivity:BaseActivity<ActivitySortListBinding>() {
    /**
     * Subcategories are appended here by initTabRV on each successful response.
     */
    private val childSorts = ArrayList<SortsChildData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        getChildData()
        getModeratorsData()
    }

    private fun initView() {
        getBinding().backView.setOnClickListener {
            finish()
        }
        val sortName = intent.getStringExtra("name")
        getBinding().nameView.text = sortName
        val icon = intent.getStringExtra("icon")
        // The icon extra is a path relative to RetrofitUtils.url.
        Glide.with(this).load(RetrofitUtils.url + icon).into(getBinding().iconView)
        getBinding().publishView.setOnClickListener {
            // -1 is the logged-out value that SetActivity's logout assigns.
            if (MyApplication.userId == -1) {
                val intent =  Intent(this, LoginActivity::class.java)
                startActivity(intent)

            } else {
                val intent = Intent(this, AddArticleActivity::class.java)
                startActivity(intent)
            }
        }
        // 获取 ViewPager2 的实际子视图（通常是 RecyclerView）
        val recyclerView = getBinding().viewPager.getChildAt(0)
        // The type check is needed because getChildAt(0) depends on ViewPager2's internals; if the
        // child is not a RecyclerView, the overscroll setting is skipped.
        if (recyclerView is RecyclerView) {
            // 关闭 ViewPager2 的过度滚动
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    private fun getChildData() {

        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // A missing "id" extra falls back to 0, which is still sent as the request id.
        val id = intent.getIntExtra("id",0)
        netService.getSortChild(id).enqueue(object : Callback<SortsChildBean> {
            override fun onResponse(call: Call<SortsChildBean>, response: Response<SortsChildBean>) {
                println("请求成功")
                val sortListBean = response.body()
                // The pager is set up only with a non-null body and HTTP 200. Any other response,
                // like onFailure, leaves the pager without an adapter.
                if (sortListBean != null) {
                    if (response.code() == 200) {
                        val dataList = sortListBean.data
                        initTabRV(dataList, id)
                    }
                }
            }

            override fun onFailure(call: Call<SortsChildBean>, t: Throwable) {
                println("请求失败")
            }
        })

    }

    /**
     * Installs the pager adapter, then links the tabs to the pages through TabLayoutMediator. Its
     * attach call builds the tabs from the adapter's current count.
     */
    private fun initTabRV(dataList: MutableList<SortsChildData>, id: Int) {
        childSorts.addAll(dataList)
        val adapter = ViewPagerAdapter(this, dataList,id)

        getBinding().viewPager.adapter = adapter

        TabLayoutMediator(getBinding().tab, getBinding().viewPager) { tab, position ->
            if (position==0) {
                tab.text = "全部"
            } else {
                tab.text = dataList[position-1].sortName
            }
        }.attach()

    }

    private fun getModeratorsData() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // Uses the same "id" extra, with default 0, as getChildData.
        netService.getModeratorsList(intent.getIntExtra("id",0)).enqueue(object : Callback<Result<List<ModeratorsInfoBean>>> {
            override fun onResponse(call: Call<Result<List<ModeratorsInfoBean>>>, response: Response<Result<List<ModeratorsInfoBean>>>) {
                val result = response.body()
                if (result!=null) {
                    // Here success is judged by the code field inside the Result body, not by the
                    // HTTP status.
                    if (result.code == 200 && result.data != null) {
                        val dataList = result.data
                        initModerators(dataList as MutableList<ModeratorsInfoBean>)
                    }
                }
            }

            // Failure is ignored, so the moderators list stays empty.
            override fun onFailure(call: Call<Result<List<ModeratorsInfoBean>>>, t: Throwable) {

            }
        })
    }

    private fun initModerators(dataList: MutableList<ModeratorsInfoBean>) {
        Log.i("TAG", "initModerators: ${dataList.size}")
        val moderatorsAdapter = ModeratorsAdapter(dataList)
        getBinding().moderatorsView.adapter = moderatorsAdapter
        // Moderators are laid out horizontally in list order, not reversed.
        getBinding().moderatorsView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
    }
}
