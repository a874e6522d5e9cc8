/*
 * Sends an edited article as one multipart request: text fields become form parts, each picked
 * image is re-encoded as JPEG into a file part, and the server's answer goes to mes. getChildData
 * fills sortsChild for the sort chosen in the form.
 */
package com.talrolia.club.article.viewmodel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.net.enqueueBody
import com.talrolia.club.utils.Encryption
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateArticleViewModel : ViewModel() {
    private val service = RetrofitUtils.createNetService(NetService::class.java)

    /**
     * "修改成功" closes the screen.
     */
    val mes = MutableLiveData<String>()
    val sortsChild = MutableLiveData<MutableList<SortsChildData>>()

    fun getChildData(sortId: Int) {
        service.getSortChild(sortId).enqueueBody { if (it?.code == 200) sortsChild.value = it.data }
    }

    /**
     * Sent like AddArticleViewModel.addArticle; delImages (comma list) removes stored images and
     * images (Uri) are uploaded as new ones.
     */
    fun updateArticle(
        articleId: Int, title: String, content: String, sortId: Int, parentSortId: Int,
        delImages: String?, images: List<Any>, contentResolver: ContentResolver
    ) {
        val type = MediaType.parse("multipart/form-data")
        val param = HashMap<String, RequestBody>()
        // Null values are skipped, so without delImages no del part is sent; the key part is built
        // from the current time on every call.
        mapOf(
            "articleId" to "$articleId", "articleTitle" to title, "articleContent" to content,
            "sortChildId" to "$sortId", "sortId" to "$parentSortId",
            "key" to Encryption.encryptString("${System.currentTimeMillis()}"), "del" to delImages
        ).forEach { (name, value) -> if (value != null) param[name] = RequestBody.create(type, value) }

        // Each element of images is cast to Uri; a stream the resolver returns as null is skipped,
        // so that image is not sent.
        val files = images.mapNotNull { contentResolver.openInputStream(it as Uri) }.map { input ->
            val bitmap = input.use { BitmapFactory.decodeStream(it) }
            // Same quality steps as AddArticleViewModel, by decoded size.
            val quality = when {
                // Thresholds compare the decoded bitmap's in-memory size, not the file size: a
                // 400x300 ARGB_8888 image takes 480,000 bytes and stays at quality 100.
                bitmap.byteCount < 500 * 1000 -> 100
                bitmap.byteCount < 1000 * 1000 -> 90
                bitmap.byteCount < 2000 * 1000 -> 85
                else -> 75
            }
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // All parts share the form name files and one fixed file name.
            MultipartBody.Part.createFormData("files", "filename.png", RequestBody.create(type, baos.toByteArray()))
        }

        service.updateArticle(param, files).enqueueBody {
            mes.value = if (it?.code == 200) "修改成功" else it?.msg ?: "网络错误"
        }
    }
}
