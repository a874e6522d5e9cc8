/*
 * Declares the server endpoints as a Retrofit interface; RetrofitUtils.createNetService turns it
 * into an implementation whose requests all pass through MyInterceptor. Each method only builds a
 * Call, and the caller must execute or enqueue it before anything is sent. Most replies are parsed
 * by Gson into a Result wrapper, but the article list, home list, followed-article list and sort
 * endpoints parse straight into their own beans. Paths starting with "/" resolve from the host
 * root, and paths without it resolve relative to the base URL; with the bare-host addresses in
 * RetrofitUtils, both give the same URL.
 */
package com.talrolia.club.net

import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.HomeDataBean
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.bean.Limit
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortBean
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.dto.ChatGPTDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from writing "? extends" wildcards into the JVM signatures of the Map and List
 * parameters; Retrofit rejects parameter types that contain wildcards, so without this those
 * methods fail when first called.
 */
@JvmSuppressWildcards
interface NetService {
    /**
     * 获取轮播图
     */
    @GET("/get/banner/all")
    fun getHomeBannerAll(): Call<Result<List<Banner>>>
    /**
     * Every map entry becomes a query parameter built from the value's toString(), so the caller
     * chooses the paging and filter keys; the reply is a bare ArticleBean, not a Result.
     */
    @GET("/article/limit")
    fun getArticleList(@QueryMap map: Map<String, Any>): Call<ArticleBean>

    /**
     * Same map-to-query handling as getArticleList, against the home-page list.
     */
    @GET("/article/home/limit")
    fun getHomeArticleList(@QueryMap map: Map<String, Any>): Call<ArticleBean>

    /**
     * Takes no arguments and parses straight into SortBean, like getSorts below.
     */
    @GET("/article/home/sorts")
    fun getHomeArticleSorts(): Call<SortBean>


    /**
     * 获取父类的文章分类
     */
    @GET("/article/parent/sorts")
    fun getSorts(): Call<SortBean>

    /**
     * 获取子文章分类
     */
    @GET("/article/parent/child/sorts/{id}")
    fun getSortChild(@Path(value = "id") id: Int): Call<SortsChildBean>

    /**
     * The id is URL-encoded into {id}, so an id of 12 requests /article/detail/12.
     */
    @GET("/article/detail/{id}")
    fun getArticle(@Path(value = "id") id: Int): Call<Result<ArticleDetails>>

    /**
     * 获取评论，参数为分页信息和文章id
     */
    @GET("/article/comment/query")
    fun getArticleComment(@QueryMap map: Map<String, Int>): Call<Result<Limit<List<CommentBean>>>>

    /**
     * 获取评论的回复
     */
    @GET("/reply/comment/query")
    fun getReply(@QueryMap map: Map<String, Int>): Call<Result<List<CommentBean>>>

    /**
     * 添加点赞
     */
    @PUT("/article/star/add")
    fun addArticleStar(@Query("articleId") articleId: Int): Call<Result<String>>

    /**
     * Unlike addArticleStar, which sends articleId as a query on a PUT, cancelling puts the id in
     * the path of a DELETE.
     */
    @DELETE("/article/star/delete/{id}")
    fun cancelArticleStar(@Path(value = "id") articleId: Int): Call<Result<String>>

    /**
     * 添加文章评论
     */
    @POST("/article/comment/add")
    fun addArticleComment(@Body map: Map<String, String>): Call<Result<String>>
    /**
     * Takes the same map as addArticleComment, which Gson serializes into a JSON object, and sends
     * it to the v2 path.
     */
    @POST("/v2/article/comment/add")
    fun addArticleCommentV2(@Body map: Map<String, String>): Call<Result<String>>

    /**
     * The comment id travels in the query string, and the DELETE carries no body.
     */
    @DELETE("/article/comment/delete")
    fun deleteArticleComment(@Query("commentId") commentId: Int): Call<Result<String>>

    /**
     * 用户登录
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("login")
    fun login(@Body map: Map<String, String>): Call<Result<UserInfoBean>>

    /**
     * 用户注册
     */
    @POST("/register")
    fun register(@Body map: Map<String, String>): Call<Result<String>>

    /**
     * 获取邮箱验证码
     */
    @GET("/get/email/code")
    fun getEmailCode(@Query("email") email: String): Call<Result<String>>

    /**
     * 忘记密码
     */
    @POST("/forget/password")
    fun forgetPassword(@Body map: Map<String, Any>): Call<Result<String>>

    //获取禮物類型
    @GET("/get/gift/all")
    fun getGift(): Call<Result<List<Gift>>>
    /**
     * The map is sent as a JSON object of integer values, with the Content-Type declared
     * explicitly, as for login.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/reward/article")
    fun rewardArticle(@Body map: Map<String, Int>): Call<Result<String>>

    /**
     * androidId is a query parameter, so it appears in the URL that MyInterceptor logs.
     */
    @GET("/user/my/info")
    fun getOneselfUserInfo(@Query("androidId") androidId: String): Call<Result<UserInfoBean>>

    /**
     * A multipart request with one part; the caller builds the MultipartBody.Part, including its
     * form name and file name.
     */
    @Multipart
    @POST("/uploadAvatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): Call<Result<String>>

    /**
     * Any values let one map mix strings and numbers, and Gson writes each one by its runtime
     * type.
     */
    @POST("/user/update")
    fun updateUserInfo(@Body map: Map<String, Any>): Call<Result<String>>


    /**
     * 发表文章
     */
    @Multipart
    @POST("/article/add")
    fun addArticle(@PartMap body: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Call<Result<String>>
    /**
     * Each PartMap entry becomes a part named by its key, and each element of files is added as
     * built by the caller; an empty files list sends only the map parts.
     */
    @Multipart
    @POST("v2/article/add")
    fun addArticleV2(@PartMap body: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Call<Result<String>>


    //更新文章
    @Multipart
    @POST("/article/update")
    fun updateArticle(@PartMap body: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Call<Result<String>>

    /**
     * Paged through query parameters like getFollowArticle, but parsed as a Result list of
     * ArticleDetails rather than an ArticleBean.
     */
    @GET("/get/collect/articles")
    fun getCollectArticle(@QueryMap map: Map<String, Any>): Call<Result<List<ArticleDetails>>>

    @POST("/add/collect")
    fun addCollect(@Body map: Map<String, Any>): Call<Result<String>>

    /**
     * addCollect posts the article id inside a JSON body, while this DELETE takes it as the
     * articleId query parameter.
     */
    @DELETE("/delete/collect")
    fun deleteCollect(@Query("articleId") articleId: Int): Call<Result<String>>

    /**
     * addFollow and cancelFollow both post a JSON object of integer values and differ only in
     * path.
     */
    @POST("/add/follow")
    fun addFollow(@Body map: Map<String, Int>): Call<Result<String>>

    @POST("/cancel/follow")
    fun cancelFollow(@Body map: Map<String, Int>): Call<Result<String>>

    @GET("/get/follow/article")
    fun getFollowArticle(@QueryMap map: Map<String, Any>): Call<ArticleBean>

    /**
     * sess is sent in the query string, so it is part of the URL logged by MyInterceptor.
     */
    @GET("/query/key/balance")
    fun queryBalance(@Query("sess") sess: String): Call<Result<KeyStatus>>
    /**
     * This path and the other ChatGPT paths written without a leading slash resolve relative to
     * the base URL.
     */
    @GET("get/model/list")
    fun getModelList(): Call<Result<List<ModelBean>>>
    @GET("get/my/chatgpt")
    fun getMyChatGPT(): Call<Result<List<ChatGPTBean>>>

    /**
     * Gson serializes the ChatGPTDto as the body; add and update take the same type, and delete
     * takes only the id.
     */
    @POST("add/chatgpt")
    fun addChatGPT(@Body chatGPTDto: ChatGPTDto): Call<Result<String>>
    @POST("update/chatgpt")
    fun updateChatGPT(@Body chatGPTDto: ChatGPTDto): Call<Result<String>>
    @DELETE("delete/chatgpt")
    fun deleteChatGPT(@Query("id") id: Int): Call<Result<String>>

    /**
     * The id travels as a query parameter next to the single file part of the multipart body.
     */
    @Multipart
    @POST("/chatGPT/uploadAvatar")
    fun uploadChatGPTAvatar(@Query("id") id: Int, @Part file: MultipartBody.Part): Call<Result<String>>

    //模型上傳分享

    @GET("get/share/chatgpt")
    fun getShareChatGPT(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<Result<List<ChatGPTBean>>>
    /**
     * pageNum, pageSize and keyword are separate query parameters, and Retrofit URL-encodes the
     * keyword.
     */
    @GET("search/share/chatgpt")
    fun searchChatGPT(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("keyword") keyword: String): Call<Result<List<ChatGPTBean>>>
    /**
     * Takes its paging and sort values as one map of integers instead of the named parameters that
     * getShareChatGPT uses.
     */
    @GET("get/share/sort/chatgpt")
    fun getShareChatGPTAdnSort(@QueryMap map: Map<String, Int>): Call<Result<List<ChatGPTBean>>>

    @GET("get/chatgpt/sort/all")
    fun getChatGPTSortAll(): Call<Result<List<ChatGPTSortBean>>>

    @GET("get/createUserId/share/chatgpt")
    fun getUserShareChatGPT(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("userId") userId: Int): Call<Result<List<ChatGPTBean>>>

    @GET("/get/chat/gpt/all")
    fun getChatGPTAll(): Call<Result<List<ChatGPTBean>>>

    @GET("/get/game")
    fun getGame(): Call<Result<List<GameBean>>>

    @GET("/get/user/info")
    fun getUserInfo(@Query("userId") userId: Int): Call<Result<UserInfoBean>>

    @GET("/get/hot/article")
    fun getHotArticle(): Call<Result<List<ArticleDetails>>>

    @GET("/sing_in")
    fun sign(): Call<Result<String>>

    /**
     * Differs from sign only in the v2 prefix and the key query parameter.
     */
    @GET("/v2/sing_in")
    fun signV2(@Query("key") key: String): Call<Result<String>>

    /**
     * Uses GET with the id in the path, whereas deleteArticle sends a DELETE to a path of the same
     * shape.
     */
    @GET("/hide/article/{id}")
    fun hideArticle(@Path(value = "id") articleId: Int): Call<Result<String>>

    @GET("get/buy/url")
    fun getBuyUrl(): Call<Result<String>>

    @GET("/home/data")
    fun getHomeData(): Call<Result<HomeDataBean>>

    @GET("/update/read")
    fun updateRead(): Call<Result<String>>

    @GET("/get/my/follow")
    fun getMyFollow(@QueryMap map: Map<String, Any>): Call<Result<List<FollowUserInfoBean>>>

    @GET("/get/my/fans")
    fun getMyFans(@QueryMap map: Map<String, Any>): Call<Result<List<FollowUserInfoBean>>>

    /**
     * 获取最新版本信息
     */
    @GET("/get/version")
    fun getVersionUpgrade(): Call<Result<VersionBean>>

    @DELETE("/delete/article/{id}")
    fun deleteArticle(@Path(value = "id") id: Int): Call<Result<String>>

    /**
     * 用户打赏的物品
     */
    @GET("/get/article/gift")
    fun getArticleGift(@Query("articleId") articleId: Int): Call<Result<List<ArticleGiftInfo>>>

    /**
     * 获取打赏记录
     */
    @GET("/query/reward/info")
    fun getRewardList(@QueryMap map: Map<String, Int>): Call<Result<List<ArticleGiftInfo>>>

    /**
     * The three unread queries take no arguments and each return a single Int in Result; apart
     * from the path, the only request data is the Authorization header.
     */
    @GET("/query/unread/reply")
    fun getUNReadReply(): Call<Result<Int>>

    @GET("/query/unread/star")
    fun getUnreadStar(): Call<Result<Int>>

    @GET("/query/unread/reward")
    fun getUnreadReward(): Call<Result<Int>>

    /**
     * Paged through a map of integers, like getRewardList.
     */
    @GET("/query/star/info")
    fun getStar(@QueryMap map: Map<String, Int>): Call<Result<List<ArticleStarInfo>>>

    /**
     * A RequestBody is sent as the caller built it, without the Gson converter, so the caller sets
     * its media type.
     */
    @POST("/v2/user/my/info")
    fun getMyUserInfoV2(@Body requestBody: RequestBody): Call<Result<UserInfoBean>>

    @GET("/species/to/token")
    fun speciesToToken(@Query("num") num: Int): Call<Result<String>>

    @GET("/is/to_day/sing")
    fun getSignStatus(): Call<Result<Boolean>>

    @GET("/get/chatmes/falseread")
    fun getUnread():Call<Result<List<ChatRecordBean>>>


    @GET("/get/species/ranking")
    fun getSpeciesRanking(): Call<Result<List<UserInfoBean>>>

    /**
     * sortId fills {sortId} in the path.
     */
    @GET("/get/moderators/{sortId}")
    fun getModeratorsList(@Path("sortId") sortId: Int): Call<Result<List<ModeratorsInfoBean>>>
}
