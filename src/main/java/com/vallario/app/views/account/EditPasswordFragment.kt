/*
 * Shows a web-based password change page inside a WebView and reports whether it finished. The
 * coroutine in setupWebView gets the login URL, session cookies and redirect URI from the view
 * model, then sets up the WebView, its clients and the toolbar. Old cookies are cleared and the
 * session cookies are set before the page loads. The fragment exits through sendPasswordResult,
 * which posts a boolean under "change_password_key" and pops the back stack: true when a request
 * reaches the redirect host, false when the toolbar navigation is tapped.
 */
package com.vallario.app.views.account

import app.account.LoyaltyViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.BaseFragment
import com.vallario.app.App
import com.vallario.app.databinding.FragmentEditPasswordBinding
import app.contentcards.ViewModelFactory
import app.util.ext.wrapFragment
import kotlinx.coroutines.launch
import app.ui.isUnavailable

class EditPasswordFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): EditPasswordFragment {
            return EditPasswordFragment()
        }
    }

    var binding by wrapFragment<FragmentEditPasswordBinding>()

    /**
     * The factory builds the view model from App.instance and the account module in its core
     * settings.
     */
    private val viewModel by viewModels<LoyaltyViewModel> {
        ViewModelFactory {
            val app = App.instance
            LoyaltyViewModel(
                app,
                app.coreSettings.accountModule
            )
        }
    }

    /**
     * A parent listening for "change_password_key" reads the outcome from the "password_changed"
     * bundle entry; popping the back stack then closes this screen.
     */
    private fun sendPasswordResult(passwordChanged: Boolean) {
        setFragmentResult("change_password_key", bundleOf(Pair("password_changed", passwordChanged)))
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView(savedInstanceState: Bundle?) {
        // Setup runs in lifecycleScope, so the URL, cookies and redirect URI are read before the
        // WebView, its clients or the toolbar are configured.
        lifecycleScope.launch {
            val loginModal = viewModel.loginUrl()
            val cookies = viewModel.fetchCookies()
            val cookieManager = CookieManager.getInstance()
            val redirectUri = viewModel.redirectUri()

            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

            // Keeps the progress spinner drawn above the WebView.
            binding.progressLoading.bringToFront()

            binding.webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): WebResourceResponse? {
                        return when {
                            // Only the host is compared, so a request to the redirect host with
                            // any path or query counts as success; returning null still lets the
                            // WebView load that request normally.
                            request?.url?.host == redirectUri.host -> {
                                sendPasswordResult(true)
                                null
                            }
                            else -> super.shouldInterceptRequest(view, request)
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Returning true keeps the WebView from loading the URL itself; the
                        // outcome depends on the login URL's host, and only a null request falls
                        // back to the default handling.
                        return request?.let {
                            val urlHost = loginModal.host
                            (urlHost != null && urlHost == it.url.host) ||
                                urlHost == "www.store-one.example" ||
                                urlHost == "www.store-two.example"
                        } ?: super.shouldOverrideUrlLoading(view, request)
                    }
                }

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        if (!isUnavailable()) {
                            // For example, progress 40 shows the spinner and 100 hides it; updates
                            // are skipped while isUnavailable() is true.
                            binding.progressLoading.visibility =
                                    if (newProgress == 100) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

            binding.toolbar.apply {
                setNavigationOnClickListener {
                    // Leaving through the back arrow reports that the password was not changed.
                    sendPasswordResult(false)
                }
            }

            // Clear old cookies, set the session cookies for the login host, then load it.
            cookieManager.removeAllCookies {
                // Every cookie gets the same expiry and is stored as "name=value;
                // Expires=<expiry>Z; secure" under the login URL's scheme and host only, so the
                // URL's path plays no part.
                val cookieExpires = viewModel.cookieExpires()
                for (cookie in cookies) {
                    cookieManager.setCookie(
                        "${loginModal.scheme}://${loginModal.host}",
                        "${cookie.first}=${cookie.second}; Expires=${cookieExpires}Z; secure"
                    )
                }
                // Flushing before loadUrl means the cookies are already stored when the first
                // request for the page is made.
                cookieManager.flush()
                binding.webView.loadUrl(loginModal.toString())
            }
        }
    }
}
