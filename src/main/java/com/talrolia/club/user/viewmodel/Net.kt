/*
 * Holds helpers shared by this package's ViewModels: the NetService factory and the multipart part
 * for avatar uploads.
 */
package com.talrolia.club.user.viewmodel

import android.content.ContentResolver
import android.net.Uri
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** A fresh service each time, so a changed RetrofitUtils.url is used. */
internal fun net(): NetService = RetrofitUtils.createNetService(NetService::class.java)

/** The image at uri as the multipart part "file" of the avatar uploads. */
internal fun filePart(uri: Uri, contentResolver: ContentResolver): MultipartBody.Part {
    // Reads the whole image into memory. The !! throws when the resolver returns no stream.
    val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    return MultipartBody.Part.createFormData(
        "file", "avatar.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), bytes)
    )
}
