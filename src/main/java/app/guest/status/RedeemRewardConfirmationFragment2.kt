/*
 * Shows a confirmation screen for redeeming a loyalty catalog offer and then runs the redemption.
 * The factory packs the offer, the chosen offer, the SKU and the store into the arguments. The
 * setup override reads the selected offer, SKU, store and offer from the view model to fill the
 * image, point texts, terms, product, store and date fields, then slides the description panel up.
 * Tapping redeem shows loading and observes the view model's redeem flow; success shows an alert
 * whose action sets an activity result and finishes the activity, and errors show an error dialog.
 */
package app.guest.status

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.RedeemRewardConfirmationBinding
import app.state.RedeemState
import app.loyalty.viewmodel.OfferDetailsViewModel
import app.res.IconIds
import app.res.StringResources
import app.store.StoreAddressFormatter
import app.ui.setBoldTypeface
import app.util.ext.DateUtils
import app.util.ext.loadImageIfPresent
import app.util.ext.wrapFragment
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class RedeemRewardConfirmationFragment2 : HiltRedeemRewardConfirmationFragment2() {

    /**
     * Assigned in onCreateView and read by the setup, bind and animation methods, so those must
     * run only after the view has been inflated.
     */
    private var binding by wrapFragment<RedeemRewardConfirmationBinding>()

    private val viewModel: OfferDetailsViewModel by viewModels()

    companion object {
        // The three selected values may be null and are stored as null parcelables; the keys are
        // plain literals, so any reader must use the same spellings.
        fun newInstance(
            offer: StatusCatalogOffer,
            selectedOffer: StatusCatalogOffer?,
            selectedSku: StatusCatalogOfferSKU?,
            selectedStore: Store?
        ): RedeemRewardConfirmationFragment2 {
            return RedeemRewardConfirmationFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_offer", offer)
                    putParcelable("arg_selected_offer", selectedOffer)
                    putParcelable("arg_selected_sku", selectedSku)
                    putParcelable("arg_selected_store", selectedStore)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setTitleAndLogo()
    }

    private fun setTitleAndLogo() {
        setActionBarTitle(getString(StringResources.statusRedeemTitle))
        // When the host is not a StatusTabActivity, the title is still set but the navigation icon
        // is left unchanged.
        val statusTabActivity = activity as? StatusTabActivity ?: return
        statusTabActivity.setNavigationIcon(
            AppCompatResources.getDrawable(requireContext(), IconIds.statusLogo)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedeemRewardConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Without a selected offer, nothing is bound: the texts keep their layout values and
        // neither button gets a click listener.
        val offer = viewModel.selectedOffer ?: return
        with(binding) {
            // Load offer image
            offer.getImageUrl()?.let { imageUrl ->
                imageReward.loadImageIfPresent(Uri.parse(imageUrl))
            }

            // Set remaining balance info
            tvRemainingBalance.text = getString(
                StringResources.remainingBalanceFormat,
                offer.getResolvedPointValue() ?: 0
            )

            // Set points cost info
            btnRedeemPoints.text = getString(
                StringResources.pointsCostFormat,
                offer.getResolvedPointValue() ?: 0
            )

            // Set redeem button
            redeemButton.apply {
                // This uses the same resolved point value as the two texts above, so a null value
                // shows as 0 in all three.
                text = getString(
                    StringResources.redeemButtonFormat,
                    offer.getResolvedPointValue() ?: 0
                )
                // The button is made visible only here, once an offer exists to redeem.
                visibility = View.VISIBLE
                setOnClickListener { view ->
                    onRedeemButtonClick(offer, view)
                }
            }

            // Setup close button
            closeButton.apply {
                setOnClickListener { view ->
                    onCloseClick(view)
                }
                setBoldTypeface()
            }

            // Setup terms and conditions
            tvTermsAndConditions.text = offer.getTermsAndConditions()
            termsAndConditionsExpandable.setLayoutToCollapse(llOfferDetailTermsAndConditions)

            // Bind offer details
            bindOfferDetails(offer)
            // This is called last, after the fields are filled, and the slide itself is deferred
            // by a posted runnable.
            animateRewardIn()
        }
    }

    private fun onCloseClick(view: View) {
        popBackStack()
    }

    private fun onRedeemButtonClick(offer: StatusCatalogOffer, view: View) {
        startRedeem(offer)
    }

    private fun View.animateLayoutUp() {
        // -330 is an absolute translation in pixels, so a second call animates to the same spot
        // rather than moving further; it runs from the current translation over 300 ms.
        ObjectAnimator.ofFloat(this, "translationY", -330f).apply {
            duration = 300
            start()
        }
    }

    private fun bindOfferDetails(offer: StatusCatalogOffer) = with(binding) {
        // Set visibility of offer details layout
        offerDetailsGroup.isVisible = true

        // Extract localized strings
        val title = offer.getTitle() ?: getString(StringResources.notAvailable)
        // If no SKU is selected or its size is null, the not-available text is placed into the
        // size pattern instead.
        val itemsText = getString(StringResources.skuSizeFormat).format(
            viewModel.selectedSku?.size ?: getString(StringResources.notAvailable)
        )

        // Set product info
        tvProductTitle.text = title
        tvProductItems.text = itemsText

        // Set store info (use selected store from viewModel if available)
        viewModel.selectedStore?.let { store ->
            tvStoreName.text = store.name ?: getString(StringResources.notAvailable)
            tvStoreAddress.text = StoreAddressFormatter.format(store)
                ?: getString(StringResources.notAvailable)
        }

        // Set date from the offer's redeemStartDate
        val date = viewModel.offer?.getRedeemStartDate()
        // Not-available is shown when the offer or its start date is null, and also when
        // DateUtils.format returns null.
        val expirationDate = if (date != null) {
            DateUtils.format(date, getString(StringResources.expirationDatePattern))
                ?: getString(StringResources.notAvailable)
        } else {
            getString(StringResources.notAvailable)
        }
        tvExpirationDate.text = expirationDate
    }

    private fun animateRewardIn() {
        val layout = binding.llOfferDetailDescription
        // The runnable runs about 200 ms later on the view's handler, after the fields set above
        // have been applied.
        layout.postDelayed({
            layout.animateLayoutUp()
        }, 200)
    }

    private fun popBackStack() {
        // This pops the top entry of the parent manager's back stack; with an empty stack the call
        // does nothing.
        parentFragmentManager.popBackStack()
    }

    private fun startRedeem(offer: StatusCatalogOffer) {
        // A missing id shows the error dialog and returns before loading is turned on, so no
        // spinner is left showing.
        val offerId = offer.getOfferId() ?: return showErrorDialog()
        setLoading(true)

        // The success message uses getPointValue, not the resolved value shown on screen. For
        // example, 500 points and the title X format as 500 and X; missing values become 0 and an
        // empty title.
        val pointsValue = offer.getPointValue() ?: 0
        val offerName = offer.getTitle() ?: ""
        observeRedeemResult(offerId, pointsValue, offerName)
    }

    private fun observeRedeemResult(offerId: String, pointsValue: Int, offerName: String) {
        // Observation is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
        // and each tap calls redeemOffer again and adds a new observer.
        lifecycleScope.launch {
            (viewModel.redeemOffer(offerId) as Flow<RedeemState<Any?>>).asLiveData().observe(viewLifecycleOwner) { state ->
                when (state) {
                    // Success and error both switch loading off before they show a dialog.
                    RedeemState.Loading -> setLoading(true)
                    is RedeemState.Success -> {
                        setLoading(false)
                        val successMessage = getString(StringResources.redeemSuccessMessage, pointsValue, offerName)
                        // The activity finishes only through this dialog's positive action.
                        displayCustomAlert(
                            title = getString(StringResources.redeemSuccessTitle),
                            message = successMessage,
                            positiveAction = { finishAfterDialog() }
                        )
                    }
                    is RedeemState.Error -> {
                        setLoading(false)
                        handleRedeemError()
                    }
                }
            }
        }
    }

    private fun handleRedeemError() {
        showErrorDialog()
    }

    private fun showErrorDialog() {
        val title = getString(StringResources.redeemErrorTitle)
        val message = getString(StringResources.redeemErrorMessage)
        // The error dialog is given no action, so the user stays on this screen.
        displayCustomAlert(title, message)
    }

    private fun finishAfterDialog() {
        finishWithResult()
    }

    private fun finishWithResult() {
        Intent().apply {
            putExtra("arg_should_go_to_status_tab", true)
        }.run {
            // Because activity is null-checked, a detached fragment neither sets the result (code
            // 10018 with the status-tab flag true) nor finishes.
            activity?.setResult(10018, this)
        }
        activity?.finish()
    }
}
