/*
 * Shows one content card whose body is raw HTML in the fragment's root WebView, and offers
 * dismissal through the options menu. newInstance stores the card id and the HTML. setupWebView
 * loads the HTML and marks the card viewed on the activity-scoped ContentCardsViewModel. The
 * dismiss item calls dismissCard on that same view model before popping the back stack.
 */
package com.vallario.app.views.braze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.auth.BaseFragment
import com.vallario.app.R
import com.vallario.app.databinding.FragmentBrazeMessageCenterWebBinding
import app.contentcards.ContentCardsViewModel
import app.util.ext.wrapFragment

class BrazeMessageCenterWebFragment : BaseFragment() {

    var binding: FragmentBrazeMessageCenterWebBinding by wrapFragment(this)
    val viewModel: ContentCardsViewModel by activityViewModels()
    /**
     * Assigned only in setupWebView, so reading it before then throws.
     */
    lateinit var cardId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentBrazeMessageCenterWebBinding.inflate(inflater, container, false).apply { binding = this }.root

    /**
     * The item is disabled before dismissing so a repeated tap cannot call dismissCard twice while
     * the pop is pending.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_dismiss) {
        item.isEnabled = false
        viewModel.dismissCard(cardId)
        parentFragmentManager.popBackStack()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_favorite).isVisible = false
        menu.findItem(R.id.action_dismiss).isVisible = true
        // Re-enabled each time the menu is prepared, which undoes the disable done in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_dismiss).isEnabled = true
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        cardId = arguments?.getString(ARG_ID).orEmpty()
        // Missing HTML becomes an empty string, so the WebView loads a blank page.
        val html = arguments?.getString(ARG_HTML).orEmpty()
        // The HTML string is loaded as UTF-8 text/html, with empty base and history URLs.
        binding.root.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        viewModel.markCardViewed(cardId)
    }

    companion object Factory {
        private const val ARG_ID = "ARG_ID"
        private const val ARG_HTML = "ARG_HTML"

        fun newInstance(id: String, html: String) = BrazeMessageCenterWebFragment().apply {
            arguments = bundleOf(
                ARG_ID to id,
                ARG_HTML to html
            )
        }
    }
}
