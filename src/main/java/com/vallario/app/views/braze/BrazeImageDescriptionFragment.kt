/*
 * Displays one content card as an optional image with a loading spinner and an optional
 * description, titles the host activity, and lets the user dismiss the card from the options menu.
 * newInstance packs the card id, image URL, title and description into the arguments.
 * setupWebView, overridden from BaseFragment, unpacks them, fills the views and marks the card
 * viewed through the activity-scoped ContentCardsViewModel. Dismissal goes through the same shared
 * view model and then pops this fragment off the back stack.
 */
package com.vallario.app.views.braze

import android.net.Uri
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
import com.vallario.app.databinding.FragmentBrazeImageDescriptionBinding
import app.contentcards.ContentCardsViewModel
import app.util.ext.loadImageIfPresent
import app.util.ext.wrapFragment
import ui.setVisibleOrGone

class BrazeImageDescriptionFragment : BaseFragment() {

    var binding: FragmentBrazeImageDescriptionBinding by wrapFragment(this)
    val viewModel: ContentCardsViewModel by activityViewModels()
    /**
     * lateinit, so reading it in onOptionsItemSelected before setupWebView assigns it throws.
     */
    private lateinit var cardId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentBrazeImageDescriptionBinding.inflate(inflater, container, false).apply { binding = this }.root

    /**
     * Both load callbacks only hide the spinner. The image view's own visibility comes from
     * whether a URL was given, not from the load outcome.
     */
    private fun hideImageOnSuccess(viewBinding: FragmentBrazeImageDescriptionBinding) {

        viewBinding.progressBar.visibility = View.GONE
    }

    private fun hideImageOnError(viewBinding: FragmentBrazeImageDescriptionBinding) {

        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * The item is disabled first so a second tap cannot dismiss again while the pop is pending.
     * Any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_dismiss) {
        item.isEnabled = false
        viewModel.dismissCard(cardId)
        parentFragmentManager.popBackStack()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    /**
     * findItem returns null for ids missing from the inflated menu, so the host's menu must
     * contain all three items or these lines throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_favorite).isVisible = false
        menu.findItem(R.id.action_dismiss).isVisible = true
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // A missing id becomes an empty string, which is then passed as is to markCardViewed and
        // dismissCard.
        cardId = arguments?.getString(ARG_ID).orEmpty()
        val imageUrl = arguments?.getString(ARG_IMAGE_URL)
        val title = arguments?.getString(ARG_TITLE)
        val description = arguments?.getString(ARG_DESCRIPTION)

        // The title is applied only when the host is BrazeMessageCenterActivity; under any other
        // host it is ignored.
        if (title != null) {
            (activity as? BrazeMessageCenterActivity)?.title = title
        }
        binding.apply {
            // The spinner is shown only when there is a URL to load, and either callback hides it
            // when loading ends.
            if (imageUrl != null) {
                progressBar.visibility = View.VISIBLE
                imageView.loadImageIfPresent(Uri.parse(imageUrl), successCallback = { hideImageOnSuccess(this) }, errorCallback = { hideImageOnError(this) })
            }
            if (description != null) {
                descriptionTextView.text = description
            }
            // For example, newInstance(id, null, title, null) leaves both the image view and the
            // description GONE.
            imageView.setVisibleOrGone(imageUrl != null)
            descriptionTextView.setVisibleOrGone(description != null)
        }
        viewModel.markCardViewed(cardId)
    }

    companion object Factory {
        private const val ARG_ID = "ARG_ID"
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

        /**
         * Null values are stored as null entries, and getString returns them as null, which drives
         * the visibility checks in setupWebView.
         */
        fun newInstance(id: String, imageUrl: String?, title: String?, description: String?) = BrazeImageDescriptionFragment().apply {
            arguments = bundleOf(
                ARG_ID to id,
                ARG_IMAGE_URL to imageUrl,
                ARG_TITLE to title,
                ARG_DESCRIPTION to description
            )
        }
    }
}
