/*
 * Shows a web page in an in-app browser screen, loading the URL passed as the "affiliateLink"
 * intent extra. onCreate routes the back, refresh, forward and done buttons to onClick, then
 * configures the page view in loadWebView. The WebViewClient shows the progress bar when a page
 * starts and hides it when it finishes, while the WebChromeClient updates its value in between.
 */
package com.melrifen.ui.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.melrifen.ui.R
import com.melrifen.ui.utils.Visibility

class WebViewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Buttons are registered before loading, so navigation works as soon as the screen appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        supportActionBar?.hide()
        findViewById<AppCompatImageView>(R.id.imgBackward).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgRefresh).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgForward).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imgDone).setOnClickListener(this)
        // A null intent or a missing extra passes null, which leaves the view empty.
        loadWebView(intent?.getStringExtra("affiliateLink"))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(affiliateLink: String?) {
        // Typed as WebView, so CustomWebView must extend it; each findViewById call returns this
        // same instance.
        val webView: WebView = findViewById<CustomWebView>(R.id.webView)
        // With no link, settings stay at their defaults, but both clients below are still
        // attached.
        affiliateLink?.let {
            findViewById<CustomWebView>(R.id.webView).loadUrl(it)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadsImagesAutomatically = true
            // A secure page will not load plain http subresources.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Visibility.gone(findViewById<ProgressBar>(R.id.loadingProgress))
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Visibility.visible(findViewById<ProgressBar>(R.id.loadingProgress))
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100, matching the progress bar's default maximum.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.loadingProgress).progress = newProgress
            }
        }
    }

    /**
     * Matches the clicked view by equality against each button; any other view falls through and
     * is ignored.
     */
    override fun onClick(v: View?) {
        when {
            // canGoBack guards the call, so a tap at the start of history does nothing; forward
            // works the same way at the end.
            v == findViewById<AppCompatImageView>(R.id.imgBackward) -> {
                if (findViewById<CustomWebView>(R.id.webView).canGoBack()
                ) findViewById<CustomWebView>(R.id.webView).goBack()
            }
            v == findViewById<AppCompatImageView>(R.id.imgForward) -> {
                if (findViewById<CustomWebView>(R.id.webView).canGoForward()
                ) findViewById<CustomWebView>(R.id.webView).goForward()
            }
            v == findViewById<AppCompatImageView>(R.id.imgRefresh) -> findViewById<CustomWebView>(R.id.webView).reload()
            // Closes the screen.
            v == findViewById<AppCompatImageView>(R.id.imgDone) -> finish()
        }
    }
}
