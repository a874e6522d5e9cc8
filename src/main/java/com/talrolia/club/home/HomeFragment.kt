/*
 * Builds the home tab from six LiveData streams in HomeFragViewModel: chat roles, hot articles,
 * games, recommendations, banners and a notice text. Each list is an ArrayList owned by the
 * fragment and handed to its adapter at construction, so observers append to it in place and
 * report the inserted range, while the banner takes its data through setDatas instead. initView
 * runs before the observers are registered, so every RecyclerView already has its adapter when
 * data arrives. Click handlers open search, the GPT list, the invite screen, or WebActivity with
 * "title" and "url" extras.
 */
package com.talrolia.club.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.FragmentHomeBinding
import com.talrolia.club.home.adapter.ChatRoleAdapter
import com.talrolia.club.home.adapter.GameRVAdapter
import com.talrolia.club.home.adapter.HomeBannerAdapter
import com.talrolia.club.home.adapter.HotArticleAdapter
import com.talrolia.club.home.adapter.RecommendAdapter
import com.talrolia.club.home.viewmodel.HomeFragViewModel
import com.talrolia.club.search.SearchActivity
import com.talrolia.club.user.InviteActivity
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val viewModel by viewModels<HomeFragViewModel>()
    /**
     * The adapter holds this same list instance, so the list must be changed in place and never
     * reassigned.
     */
    private val chatRoleList = ArrayList<ChatGPTBean>()
    private val chatRoleAdapter: ChatRoleAdapter = ChatRoleAdapter(chatRoleList)

    private val hotList = ArrayList<ArticleDetails>()
    private val hotAdapter: HotArticleAdapter = HotArticleAdapter(hotList)

    private val bannerList = ArrayList<Banner>()
    private val bannerAdapter: HomeBannerAdapter = HomeBannerAdapter(bannerList)

    private val gameList = ArrayList<GameBean>()
    private val gameAdapter: GameRVAdapter = GameRVAdapter(gameList)


    private val recommendList = ArrayList<ChatGPTBean>()
    private val recommendAdapter: RecommendAdapter = RecommendAdapter(recommendList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.chatRoleLiveData.observe(viewLifecycleOwner) { list ->
            chatRoleList.addAll(list)
            // With 8 roles present and 4 arriving, the list grows to 12 and the insert range
            // starts at 12 - 4 = 8 with a count of 4; an empty emission notifies a range of 0.
            chatRoleAdapter.notifyItemRangeInserted(chatRoleList.size - list.size, list.size)
        }
        viewModel.hotArticleLiveData.observe(viewLifecycleOwner) { detailsList ->
            hotList.addAll(detailsList)
            hotAdapter.notifyItemRangeInserted(hotList.size - detailsList.size, detailsList.size)
        }
        viewModel.gameLiveData.observe(viewLifecycleOwner) { gameBeans ->
            gameList.addAll(gameBeans)
            gameAdapter.notifyItemRangeInserted(gameList.size - gameBeans.size, gameBeans.size)
        }
        // The banner swaps its whole data set on each emission instead of appending.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { banners ->
            bannerAdapter.setDatas(banners)
        }

        viewModel.recommendLiveData.observe(viewLifecycleOwner) { roles ->
            recommendList.addAll(roles)
            recommendAdapter.notifyItemRangeInserted(recommendList.size - roles.size, roles.size)
        }
        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the notice text.
            binding.noticeView.text = it
        }
    }

    private fun initView() {
        setStatusBarView()
        binding.chatRoleView.apply {
            adapter = chatRoleAdapter
            // Chat roles fill a grid four columns wide.
            layoutManager = GridLayoutManager(activity, 4)
        }
        binding.hotArticleView.apply {
            adapter = hotAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.gameView.apply {
            adapter = gameAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        binding.recommendView.apply {
            adapter = recommendAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }

        binding.searchView.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        binding.moreGpt.setOnClickListener {
            startActivity(Intent(activity, ShareGPTActivity::class.java))
        }
        // Ties the banner to this fragment's lifecycle, then attaches a circle indicator before
        // the adapter is set.
        binding.banner.addBannerLifecycleObserver(this).setIndicator(CircleIndicator(activity))
        binding.banner.setAdapter(bannerAdapter)

        binding.robView.setOnClickListener {
            // WebActivity reads its page title and address from the "title" and "url" extras.
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "疯狂抢")
            intent.putExtra(
                "url",
                "http://jingpage.com/#/fqb?app_key=YOUR_APP_KEY"
            )
            startActivity(intent)
        }
        binding.rewardView.setOnClickListener {
            startActivity(Intent(activity, InviteActivity::class.java))
        }
        binding.nineView.setOnClickListener {
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "9.9包邮")
            intent.putExtra("url", "http://jingpage.com/#/nineMail?app_key=YOUR_APP_KEY")
            startActivity(intent)
        }

    }


    /**
     * Gives the spacer view the status bar height, since the activity draws its content under a
     * translucent status bar.
     */
    private fun setStatusBarView() {
        //适配刘海屏
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // 获取状态栏 inset 的 top 值
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val statusBarHeight = statusBarInsets.top
            // With a top inset of 80 px, the spacer becomes 80 px tall.
            binding.statusBarView.setHeight(statusBarHeight)
            // Returning CONSUMED stops the insets here, so child views of the root get none.
            WindowInsetsCompat.CONSUMED
        }
    }

}
