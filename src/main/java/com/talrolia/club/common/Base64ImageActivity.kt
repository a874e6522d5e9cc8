/*
 * Loads the record's Base64 text from Room on IO, decodes it into a bitmap there, and switches to
 * Main only to show it.
 */
package com.talrolia.club.common

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityBase64ImageBinding
import com.talrolia.club.room.AppDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the Base64 image of the chat record named by the "recordId" extra.
 */
class Base64ImageActivity : BaseActivity<ActivityBase64ImageBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recordId = intent.getIntExtra("recordId", -1)
        lifecycleScope.launch(Dispatchers.IO) {
            // No record or no stored image ends the coroutine early, leaving the image view empty.
            val base64 = AppDatabaseUtils.appDatabase.chatRecordDao().findByRecordId(recordId)?.base64ImageStr
                ?: return@launch
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // Decoding off the main thread keeps large images from blocking the UI; bytes
            // BitmapFactory cannot decode give a null bitmap.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            withContext(Dispatchers.Main) {
                binding.imageView.setImageBitmap(bitmap)
            }
        }
    }
}
