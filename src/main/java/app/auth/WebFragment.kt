/*
 * Shows a URL in a WebView with JavaScript enabled, taking the URL, an optional title and a
 * toolbar flag from the arguments bundle that newInstance fills. BaseFragment.onViewCreated calls
 * setupWebView, which reads those arguments, shows the progress indicator and loads the page. The
 * title goes to the subtitle view and, when the toolbar is hidden, to the activity title, which
 * onPrepareOptionsMenu reapplies. Tapping the title view either finishes a FeedbackActivity host
 * or pops the back stack.
 */
package app.auth

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.databinding.WebPageBinding
import app.ui.isUnavailable
import app.util.ext.wrapFragment
import com.vallario.app.views.feedback.FeedbackActivity

open class WebFragment : BaseFragment() {
    private var binding by wrapFragment<WebPageBinding>()
    private var url: String? = null
    private var title: String? = null
    private var showToolbar = true

    companion object {
        fun newInstance(paramUrl: String, title: String? = null, showToolbar: Boolean = true): BaseFragment {
            return WebFragment().apply {
                arguments = bundleOf(
                    "extra_param_url" to paramUrl,
                    "extra_param_title" to title,
                    "extra_show_toolbar" to showToolbar
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return WebPageBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (!showToolbar) setActionBarTitle(title)
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        url = arguments?.getString("extra_param_url", "")
        // Runs while showToolbar still holds its initial true, so the activity title is not set
        // here; onPrepareOptionsMenu applies it when the menu is prepared.
        updateTitle(arguments?.getString("extra_param_title"))
        // getBoolean returns false for a missing key, so the true fallback applies only when there
        // are no arguments at all.
        showToolbar = arguments?.getBoolean("extra_show_toolbar") ?: true

        binding.progressIndicator.visibility = View.VISIBLE
        val urlView = binding.webView
        urlView.settings.javaScriptEnabled = true
        binding.appBarLayout.visibility = if (!showToolbar) View.GONE else View.VISIBLE

        urlView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The indicator goes away when the page starts loading, not when it finishes.
                if (!isUnavailable()) binding.progressIndicator.visibility = View.GONE
            }
        }

        urlView.loadUrl(Uri.parse(url).toString())

        binding.titleView.setOnClickListener { handleBackClick(it) }
    }

    fun updateTitle(value: String?) {
        this.title = value
        if (!showToolbar) setActionBarTitle(value)
        // Visibility follows the activity's current title, not the value passed in
        binding.subtitleView.visibility =
            if (!titleText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.subtitleView.text = this.title
    }


    private fun handleBackClick(v: View) {
        when (activity) {
            is FeedbackActivity -> activity?.finish()
            else -> parentFragmentManager.popBackStackImmediate()
        }
    }
}
