/*
 * Drives a search screen: a submitted keyword switches the screen state to results, is broadcast
 * as a one-shot SearchEvent and is saved to a comma-joined history kept in SPUtils. The result
 * pages fetch data through getArticleDataList and searchChatGPTAndKeyword, which call NetService
 * asynchronously and publish into LiveData. Each ChatGPT result is also written to the local Room
 * tables on the IO dispatcher. History is read once when the ViewModel is created, so historyList
 * starts filled before any search runs.
 */
package com.talrolia.club.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.utils.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchViewModel : ViewModel() {

    /**
     * The screen opens on the history view until the first non-blank search.
     */
    private val _screenState = MutableStateFlow<SearchScreenState>(SearchScreenState.ShowHistory)

    /**
     * 页面状态
     */
    val screenState = _screenState.asStateFlow()

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped, not
     * queued.
     */
    private val _searchEvent = MutableSharedFlow<SearchEvent>()

    /**
     * 搜索事件
     */
    val searchEvent = _searchEvent.asSharedFlow()

    private val _mChatGPTLiveData = MutableLiveData<List<ChatGPTBean>>()

    /**
     * chat gpt
     */
    val mChatGPTLiveData: LiveData<List<ChatGPTBean>> = _mChatGPTLiveData

    /**
     * 文章
     */
    val articleLiveData = MutableLiveData<List<ArticleDetails>>()

    /**
     * 搜索历史
     */
    val historyList = ArrayList<String>()

    /**
     * 关键字
     */
    var keyword: String = ""
        /**
         * Only onSearchTriggered writes it, always with the trimmed text.
         */
        private set

    init {
        getHistory()
    }

    /**
     * Blank or whitespace-only input does nothing; "  cat " becomes "cat" for the state, the event
     * and the history.
     */
    fun onSearchTriggered(newKeyword: String) {
        val trimmed = newKeyword.trim()
        if (trimmed.isEmpty()) {
            return
        }
        this.keyword = trimmed

        _screenState.apply {
            if (value !is SearchScreenState.ShowResults) {
                value = SearchScreenState.ShowResults
            }
        }

        // emit is a suspend call, so it runs in a coroutine tied to the ViewModel's lifetime.
        viewModelScope.launch {
            _searchEvent.emit(
                SearchEvent(trimmed)
            )
        }

        insertHistory(trimmed)
    }

    fun showHistoryScreen() {
        _screenState.value = SearchScreenState.ShowHistory
    }

    /**
     * The map keys are the query names the endpoint receives; the keyword is passed through
     * untrimmed.
     */
    fun getArticleDataList(pageNum: Int, pageSize: Int, keyword: String) {
        val map = HashMap<String, Any>()
        map["pagenum"] = pageNum
        map["pagesize"] = pageSize
        map["keyword"] = keyword
        // Retrofit on Android delivers these callbacks on the main thread, which is why
        // LiveData.value can be set directly.
        RetrofitUtils.createNetService(NetService::class.java).getArticleList(map) .enqueue(object : Callback<ArticleBean> {
            override fun onResponse(
                call: Call<ArticleBean>,
                response: Response<ArticleBean>
            ) {
                val result = response.body()
                if (result != null) {
                    // A null body, a code other than 200 or a network failure posts null, so the
                    // page can be asked for again.
                    if (result.code == 200) {
                        articleLiveData.value = result.data.data
                    }
                }
                if (result?.code != 200) articleLiveData.value = null
            }

            override fun onFailure(call: Call<ArticleBean>, t: Throwable) {
                articleLiveData.value = null
            }
        })
    }

    /**
     * 搜索GPT
     */
    fun searchChatGPTAndKeyword(pageNum: Int, pageSize: Int, keyword: String) {

        // Clearing on the first page lets observers tell a fresh search apart from appending a
        // further page.
        if (pageNum == 1) {
            _mChatGPTLiveData.value = null
        }

        RetrofitUtils.createNetService(NetService::class.java)
            .searchChatGPT(pageNum, pageSize, keyword)
            .enqueue(object : Callback<Result<List<ChatGPTBean>>> {
                override fun onResponse(call: Call<Result<List<ChatGPTBean>>>, response: Response<Result<List<ChatGPTBean>>>) {
                    val result = response.body()
                    if (result != null) {
                        if (result.code == 200) {
                            _mChatGPTLiveData.value = result.data

                            // Each item triggers two independent background writes, one for its
                            // author and one for the ChatGPT row.
                            for (item in result.data) {
                                insertGPTUserInfo(item.userId)
                                insertChatGPT(item)
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<Result<List<ChatGPTBean>>>, t: Throwable) {

                }
            })
    }

    /**
     * 获取历史记录
     */
    private fun getHistory() {
        // The stored value is a comma-joined list, for example "a,b" becomes ["a","b"].
        val history = SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY)
        if ("" != history) {
            historyList.addAll(history.split(","))
        }
    }

    /**
     * 清空历史记录
     */
    fun emptyHistory() {
        // Only the stored preference is reset here; historyList is left as it is.
        SPUtils.getInstance().apply {
            putString(SPUtils.SEARCH_HISTORY, "")
        }
    }

    /**
     * 插入历史记录
     */
    fun insertHistory(keyword: String) {
        // A keyword already listed is not added again; ["a","b"] plus "a" stays and is saved as
        // "a,b".
        if (keyword !in historyList) historyList.add(keyword)
        var history = ""
        // toSet keeps insertion order, so the saved string follows the order the keywords were
        // first searched.
        for (str in historyList.toSet().toList()) {
            history += "$str,"
        }

        // Drops the trailing comma; historyList is never empty at this point, so the length is at
        // least one character plus the comma.
        history = history.substring(0, history.length - 1)

        SPUtils.getInstance().apply {
            putString(SPUtils.SEARCH_HISTORY, history)
        }
    }


    /**
     * 插入作者的用户信息
     */
    private fun insertGPTUserInfo(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val queryUser = AppDatabaseUtils.appDatabase.userDao().query(userId)
                // A query result below 1 is taken to mean the user is not stored locally yet; any
                // exception from the lookup or insert is ignored.
                if (queryUser < 1) {
                    RoomUtils.synchronizeInsertUser(userId)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 插入
     */
    private fun insertChatGPT(chatGPTBean: ChatGPTBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val chatGPTDao = AppDatabaseUtils.appDatabase.chatGPTDao()
            val chatGPT = ChatGPT(
                chatGPTBean.id,
                chatGPTBean.name,
                chatGPTBean.intro,
                chatGPTBean.maxToken,
                chatGPTBean.system,
                chatGPTBean.icon,
                chatGPTBean.userId,
                chatGPTBean.model,
                chatGPTBean.createUserId,
                chatGPTBean.sortId,
                chatGPTBean.status,
                chatGPTBean.auto,
                prologue = chatGPTBean.prologue,
            )

            // Existing rows are updated rather than replaced, and contextNumber is copied from the
            // stored row so that the locally kept value survives a refresh from the server.
            val findChatGPT = chatGPTDao.queryChatGPBYId(chatGPT.id)
            if (findChatGPT == null) {
                chatGPTDao.insertChatGPT(chatGPT)
            } else {
                chatGPT.contextNumber = findChatGPT.contextNumber
                chatGPTDao.updateChatGPT(chatGPT)
            }
        }
    }
}
