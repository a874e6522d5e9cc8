/*
 * Handles posting an article: it loads top-level categories and subcategories into LiveData, and
 * sends a multipart post of text fields plus recompressed images, reporting the outcome as a
 * message string. Each method builds a service from RetrofitUtils and enqueues an asynchronous
 * call. Observers see results only when a callback sets a LiveData value. The three LiveData
 * fields are the only shared state. A failed or rejected fetch leaves the previous value in place.
 */
package com.talrolia.club.article.viewmodel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortBean
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.Encryption

import java.io.ByteArrayOutputStream
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddArticleViewModel : ViewModel() {

    /**
     * Top-level categories, replaced only when the body's own code field is 200.
     */
    val sortLiveData = MutableLiveData<List<SortBean.DataDTO>>()
    /**
     * Subcategories for the id last requested, replaced only on HTTP status 200 with a non-null
     * body.
     */
    val sortsChild = MutableLiveData<List<SortsChildData>>()
    /**
     * Outcome of addArticle: either the success text or the failure text, set once per request.
     */
    val mes = MutableLiveData<String>()

    /**
     * 获取一级分类列表
     */
    fun getSorts() {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getSorts().enqueue(object : Callback<SortBean> {
            override fun onResponse(call: Call<SortBean>, response: Response<SortBean>) {
                val body = response.body()
                body?.let {
                    val code = it.code
                    // A null code counts as failure, the same as any value other than 200.
                    if (code != null && code == 200) {
                        sortLiveData.value = body.data
                    }
                }

            }

            // A network failure is ignored: sortLiveData keeps its old value and observers are not
            // notified.
            override fun onFailure(call: Call<SortBean>, t: Throwable) {
            }

        })
    }

    /**
     * 获取二级分类
     */
    fun getChildSortData(id: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getSortChild(id).enqueue(object : Callback<SortsChildBean> {
            override fun onResponse(call: Call<SortsChildBean>?, response: Response<SortsChildBean>?) {
                if (response != null) {
                    val body = response.body()
                    body?.let {
                        // Unlike getSorts, this checks the HTTP status of the response rather than
                        // a code field inside the body.
                        val code = response.code()
                        if (code == 200) {
                            sortsChild.value = body.data
                        }
                    }
                }
            }

            // Only logs, so sortsChild still holds the subcategories from the previous successful
            // call.
            override fun onFailure(call: Call<SortsChildBean>?, t: Throwable?) {
                println("请求失败")
            }
        })
    }

    /**
     * 发布文章
     */
    fun addArticle(
        title: String, content: String,
        childId: String, sortId: String,
        uris: List<Uri>, contentResolver: ContentResolver
    ) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        // Holds the text fields and the key under the names the server call receives them by.
        val param = HashMap<String, RequestBody>()
        //设置文章标题
        val articleTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title)
        param["articleTitle"] = articleTitle
        //设置文章内容
        val articleContent = RequestBody.create(MediaType.parse("multipart/form-data"), content)
        param["articleContent"] = articleContent
        //设置二级id
        val sortsId = RequestBody.create(MediaType.parse("multipart/form-data"), childId)
        param["sortChildId"] = sortsId
        //设置一级id
        val sortIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sortId)
        param["sortId"] = sortIdBody
        //设置加密信息
        var calendar = Calendar.getInstance()
        // The key is built from the current time in milliseconds, so it differs on every call.
        val keyStr = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            Encryption.encryptString("${calendar.timeInMillis}")
        )
        param["key"] = keyStr

        //处理文件信息
        val fileParam = ArrayList<MultipartBody.Part>()
        uris.forEach {
            // A URI whose stream is null is skipped silently. An exception thrown by
            // openInputStream is not caught here and leaves addArticle before any request is sent.
            val inputStream = contentResolver.openInputStream(it)
            if (inputStream != null) {
                val bitmap = BitmapFactory.decodeStream(inputStream)
                // The stream is closed right after decoding, because compression works from the
                // decoded bitmap in memory.
                inputStream.close()
                // A file that does not decode as an image is skipped, like a URI with no stream.
                if (bitmap == null) return@forEach
                val baos = ByteArrayOutputStream()
                // byteCount is the decoded pixel size, not the file size. For example, a 400×300
                // image at four bytes per pixel is 480,000 bytes and gets quality 100. A 1000×1000
                // image is 4,000,000 bytes and falls to quality 75.
                if (bitmap.byteCount < 500 * 1000) {
                    //500K以内使用最高质量
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                } else if (bitmap.byteCount < 1000 * 1000) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                } else if (bitmap.byteCount < 2000 * 1000) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                }
                val fileBytes = baos.toByteArray()
                // Every image goes under the same part name and file name, in the order of the
                // uris list.
                val filePart = MultipartBody.Part.createFormData(
                    "files", "filename.png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), fileBytes)
                )
                fileParam.add(filePart)
            }
        }


        // The request is sent even when no image survived, in which case it carries only the text
        // fields and key.
        service.addArticleV2(param, fileParam).enqueue(object : Callback<Result<String>> {
            override fun onResponse(call: Call<Result<String>>, response: Response<Result<String>>) {
                println("请求成功")
                val body = response.body()
                if (body != null) {
                    val code = body.code
                    if (code != null && code == 200) {
                        println("发布成功")
                        mes.value = "发布成功"
                        // The return keeps the failure text below from overwriting the success
                        // message.
                        return
                    } else {
                        println(body.msg)
                    }
                }
                // Reached for a null body, a null code or any code other than 200.
                println("发布失败")
                mes.value = "发布失败"
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                println("发布失败")
                mes.value = "发布失败"
            }
        })
    }
}
