/*
 * A screen that wraps a WebView with a title and a back button. JavaScript and DOM storage are
 * enabled before loading, and the back view closes the screen rather than going back in the page
 * history.
 */
package com.talrolia.club.common

import android.os.Bundle
import android.webkit.WebViewClient
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityWebBinding

/**
 * Opens the "url" extra in a WebView; the optional "title" extra is shown in the top bar.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.text = intent.getStringExtra("title") ?: ""
        binding.backView.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links stay inside this WebView instead of opening a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
