/*
 * Shows the gifts given to one article. onCreate reads the articleId extra and sends the request
 * right away. The Retrofit callback fills the RecyclerView only when the response carries a usable
 * list, and shows a toast when the call fails.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleRewardRVAdapter
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.ActivityArticleRewardBinding
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleRewardActivity : BaseActivity<ActivityArticleRewardBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields -1, which is still sent as the article id.
        getArticleGift(intent.getIntExtra("articleId", -1))
        binding.backView.setOnClickListener { finish() }
    }

    private fun getArticleGift(articleId: Int) {
        // enqueue runs the request asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread, so they may touch views directly.
        RetrofitUtils.createNetService(NetService::class.java).getArticleGift(articleId)
            .enqueue(object : Callback<Result<List<ArticleGiftInfo>>?> {
                override fun onResponse(
                    call: Call<Result<List<ArticleGiftInfo>>?>,
                    response: Response<Result<List<ArticleGiftInfo>>?>
                ) {
                    val result: Result<List<ArticleGiftInfo>>? = response.body()
                    // The list is built only for code 200 with a non-empty data list. On a null
                    // body, another code or an empty list, no adapter is set and the screen stays
                    // blank; a failure says 网络错误.
                    if (result != null && result.code != null && result.code == 200) {
                        if (result.data != null && !result.data.isEmpty()) {
                            initRVView(result.data)
                        }
                    }
                }

                override fun onFailure(call: Call<Result<List<ArticleGiftInfo>>?>, t: Throwable) {
                    Toast.makeText(this@ArticleRewardActivity, "网络错误", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun initRVView(dataList: List<ArticleGiftInfo>) {
        // The adapter and layout manager are set once, from the single response; this screen has
        // no paging.
        binding.rv.adapter = ArticleRewardRVAdapter(dataList)
        binding.rv.layoutManager = LinearLayoutManager(this)
    }
}
