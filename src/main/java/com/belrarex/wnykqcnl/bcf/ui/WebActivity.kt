/*
 * Opens either a URL or an HTML string, passed as intent extras, in a WebView under a titled top
 * bar whose back button closes the page. The two start functions differ only in which content
 * extra they set.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.belrarex.wnykqcnl.bcf.databinding.ActivityWebBinding

/**
 * 网页：标题 + WebView，加载网址或一段 HTML。
 */
class WebActivity : BaseActivity<ActivityWebBinding, MainViewModel>() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_HTML = "extra_html"

        fun startUrl(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
            )
        }

        fun startHtml(context: Context, title: String, html: String) {
            context.startActivity(
                Intent(context, WebActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_HTML, html)
            )
        }
    }

    override fun getViewModelClass() = MainViewModel::class.java

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title shows as empty text.
        binding.topBar.setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        binding.topBar.setOnBackClick { finish() }
        // Links open inside this page instead of handing off to a browser.
        binding.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra(EXTRA_URL)
        // The URL wins when both extras are present; with neither, an empty HTML document is
        // loaded.
        if (url != null) {
            binding.webView.loadUrl(url)
        } else {
            // With a null base URL the string is loaded as given, and declaring utf-8 keeps
            // non-ASCII text such as Chinese readable.
            binding.webView.loadDataWithBaseURL(
                null, intent.getStringExtra(EXTRA_HTML).orEmpty(), "text/html", "utf-8", null
            )
        }
    }

    override fun observeViewModel() = Unit
}
