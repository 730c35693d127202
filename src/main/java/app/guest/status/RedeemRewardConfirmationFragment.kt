package app.guest.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.RedeemRewardConfirmationBinding
import app.loyalty.viewmodel.RedeemOfferViewModel
import app.state.RedeemState
import app.res.IconIds
import app.res.StringResources
import app.util.ext.loadImageIfPresent
import app.util.ext.wrapFragment
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Fragment used for confirming the redemption of a reward.
 */
class RedeemRewardConfirmationFragment : HiltRedeemRewardConfirmationFragment() {

    private val viewModel: RedeemOfferViewModel by viewModels()
    private var binding: RedeemRewardConfirmationBinding by wrapFragment()
    private var offer: StatusCatalogOffer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are restored when the fragment is recreated, so the offer is available again
        // after recreation.
        offer = arguments?.getParcelable<StatusCatalogOffer>(ARG_OFFER)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setActionBarTitle(getString(StringResources.redeemRewardTitle))

        val statusTabActivity = activity as? StatusTabActivity
        statusTabActivity?.setNavigationIcon(
            AppCompatResources.getDrawable(requireContext(), IconIds.homeAsUpIcon)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = RedeemRewardConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) = with(binding) {
        // Without an offer argument the views keep their layout defaults, and the redeem button
        // gets no text, visibility or click handler here.
        val offer = offer ?: return@with

        // Set values specific to the reward at hand
        offer.getImageUrl()?.let { imageUrl -> imageReward.loadImageIfPresent(Uri.parse(imageUrl)) }
        textRewardTitle.text = offer.getTitle()

        // A missing point value is shown as 0, e.g. "0" points in the description.
        val pointValue = offer.getResolvedPointValue() ?: 0
        textRewardDescription.text = getString(
            StringResources.redeemRewardDescription,
            pointValue,
            offer.getTitle()
        )

        val pointsRequired = offer.getResolvedPointValue() ?: 0
        buttonRedeem.text = getString(StringResources.redeemPointsButton, pointsRequired)
        buttonRedeem.visibility = View.VISIBLE
        buttonRedeem.setOnClickListener { onRedeemClicked(offer) }

        // Handle action for closing the fragment
        buttonClose.setOnClickListener { onCloseClicked() }

        textTerms.text = offer.getTermsAndConditions()
        collapseToggle.setLayoutToCollapse(layoutToCollapse)
    }

    /**
     * Show an error dialog when the redemption can't be completed.
     */
    private fun showErrorDialog() {
        displayCustomAlert(
            title = getString(StringResources.genericErrorTitle),
            message = getString(StringResources.redeemErrorMessage)
        )
    }

    /**
     * Navigate back by delegating to the activity's back press.
     */
    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Finish the hosting activity after a successful redemption, telling it through the result
     * that it should go to the Status tab.
     */
    private fun finishWithStatusTab() {
        val intent = Intent().apply { putExtra("arg_should_go_to_status_tab", true) }
        // The result is set before finish() so it is delivered together with the extra to the
        // launching activity.
        activity?.setResult(10018, intent)
        activity?.finish()
    }

    /**
     * Redeem a reward by executing the redemption call to the backend and then showing the user
     * the result.
     */
    private fun redeemReward(offerId: String, pointValue: Int, offerTitle: String) {
        lifecycleScope.launch {
            // Each redeem click calls the backend again and adds another observer. Observers are
            // tied to viewLifecycleOwner, so updates stop once the view is destroyed.
            (viewModel.redeemOffer(offerId) as Flow<RedeemState<Any?>>).asLiveData().observe(viewLifecycleOwner) { state ->
                when (state) {
                    RedeemState.Loading -> setLoading(true)
                    is RedeemState.Error -> {
                        setLoading(false)
                        showErrorDialog()
                    }
                    is RedeemState.Success -> {
                        setLoading(false)
                        // Show dialog confirming redemption of reward upon success
                        displayCustomAlert(
                            title = getString(StringResources.redeemSuccessTitle),
                            message = getString(StringResources.redeemSuccessMessage, pointValue, offerTitle),
                            dismissListener = { finishWithStatusTab() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Given an [StatusCatalogOffer], redeems the related reward.
     */
    private fun onRedeemClicked(offer: StatusCatalogOffer) {
        val offerId = offer.getOfferId()
        // A missing offer id shows the error dialog without calling the backend.
        if (offerId != null) {
            val pointValue = offer.getResolvedPointValue() ?: 0
            // A null title becomes an empty string in the success message.
            val offerTitle = offer.getTitle() ?: ""
            redeemReward(offerId, pointValue, offerTitle)
        } else {
            showErrorDialog()
        }
    }

    /**
     * Navigate back when the close button is clicked.
     */
    private fun onCloseClicked() {
        goBack()
    }

    companion object {
        private const val ARG_OFFER = "arg_offer"

        /**
         * Create a new [RedeemRewardConfirmationFragment] with the offer provided
         */
        fun newInstance(offer: StatusCatalogOffer): RedeemRewardConfirmationFragment {
            return RedeemRewardConfirmationFragment().apply {
                // The offer travels in the arguments bundle, which lets it survive fragment
                // recreation.
                arguments = bundleOf(ARG_OFFER to offer)
            }
        }
    }
}
