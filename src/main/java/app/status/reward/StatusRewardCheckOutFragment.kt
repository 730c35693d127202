/*
 * Shows a checkout confirmation screen for a status reward and adds the chosen SKU to the basket
 * once the user agrees. newInstance packs the offer, SKU and optional store into arguments,
 * onCreate reads them back, and setupWebView fills the views and wires the buttons. The agree
 * button goes through the host activity's authentication before submitWithToken calls the view
 * model, which answers through onResult or onAddedToBasket. closeWithResult and the close handler
 * post a Boolean under "checkout_modal_confirmation_key" and pop the back stack. While attached,
 * the host's main content is hidden from accessibility services.
 */
package app.status.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.auth.BaseActivity2
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.network2.ErrorResponse
import app.product.AddToBasketViewModel
import app.res.ResourceIds
import app.res.StringResources
import app.ui.setBoldTypeface
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.app.databinding.FragmentStatusRewardCheckOutBinding
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventName
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferCheckOut
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatusRewardCheckOutFragment : BaseFragment(), AddToBasketViewModel.AddToBasketListener {
    companion object {

        private const val EXTRA_OFFER = "extra_offer"
        private const val EXTRA_OFFER_SKU = "extra_offer_sku"
        private const val EXTRA_STORE = "extra_store"

        /**
         * Offer and SKU are required, and onCreate reads them back with !!. With a store the reward
         * is picked up there.
         */
        fun newInstance(
            offer: StatusCatalogOfferCheckOut,
            offerSKU: StatusCatalogOfferSKU,
            store: Store? = null
        ): BaseFragment {

            return StatusRewardCheckOutFragment().apply {
                val args = Bundle().apply {
                    putParcelable(EXTRA_OFFER, offer)
                    putParcelable(EXTRA_OFFER_SKU, offerSKU)
                    // A null store is stored as a null entry, so getParcelable in onCreate gives
                    // null and the checkout adds no pickup store.
                    putParcelable(EXTRA_STORE, store)
                }
                arguments = args
            }
        }

        /**
         * Fixed to Locale.US, so the month/day order and the quoted 'at' literal stay the same
         * whatever the device locale is.
         */
        private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        private val dateTimeFormat = SimpleDateFormat("MM/dd/yyyy 'at' HH:mma z", Locale.US)
        /**
         * Uses the default locale when the companion is initialised, so grouping follows the
         * device: 12500 is shown as "12,500" in a US locale.
         */
        private val numberFormat = NumberFormat.getInstance()
    }

    /**
     * Set in onAttach; the agree button reaches authentication through it.
     */
    private var host: BaseActivity2? = null
    /**
     * The host's main content view, hidden from accessibility while this screen is attached and
     * set back in onDetach.
     */
    private var anchorView: View? = null

    private lateinit var offer: StatusCatalogOfferCheckOut
    private lateinit var offerSku: StatusCatalogOfferSKU
    private var store: Store? = null

    private var binding: FragmentStatusRewardCheckOutBinding by wrapFragment(this)
    /**
     * Lazy, so the view model is only built on first use, which is the first submitWithToken call.
     */
    private val viewModel: AddToBasketViewModel by lazy { createViewModel() }

    /**
     * Shared by the toolbar navigation and the cancel button; it always reports false, meaning the
     * reward was not checked out.
     */
    private val closeClickHandler: (View) -> Unit = {
        setFragmentResult(
            "checkout_modal_confirmation_key",
            bundleOf("bundle_response" to false)
        )
        parentFragmentManager.popBackStack()
    }

    private fun submitWithToken(recaptchaToken: String) {
        setProgress(true)

        // A SKU without an id is sent as an empty string instead of failing.
        val skuId = offerSku.skuId ?: ""
        // One unit; with a store it is an in-store pickup there.
        viewModel.addToBasket(offer.productId, skuId, offer.colorId, store != null, store, 1, "", null, null, null, false)
        // Tracked right after the request is made, before the basket result is known.
        sendTealiumEvent()
    }

    private fun createViewModel(): AddToBasketViewModel {
        val factory = ViewModelFactory {
            App.instance.let {
                // Passes this fragment as the listener, so the view model's results come back to
                // onResult and onAddedToBasket.
                AddToBasketViewModel(it, it.coreSettings.cartModule, this)
            }
        }

        // Scoped to this fragment, so later lookups with the same owner return the same instance.
        return ViewModelProvider(this, factory)[AddToBasketViewModel::class.java]
    }

    private fun closeWithResult(result: Boolean) {
        setFragmentResult(
            "checkout_modal_confirmation_key",
            bundleOf("bundle_response" to result)
        )
        parentFragmentManager.popBackStack()
    }

    private fun setProgress(isVisible: Boolean) {
        // INVISIBLE, not GONE, keeps the bar's space in the layout so nothing shifts when it
        // toggles.
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun sendTealiumEvent() {
        val event = TealiumEvent(
            eventName = TealiumEventName.PRE_ORDER_CHECKOUT,
            category = TealiumEventCategory.STATUS,
            action = TealiumEventAction.PRE_ORDER_CHECKOUT,
            screenName = TealiumPageName.PRE_ORDER_CHECKOUT.value
        )
        Analytics.trackEvent(event)
    }

    override fun onResult(error: ErrorResponse) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A result that arrives while the fragment is not resumed is dropped: no alert and no
            // close.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                setProgress(false)

                val title = resources.getString(StringResources.errorTitle)
                // The server message wins; a null message falls back to the generic error text.
                val message =
                    error.message ?: resources.getString(StringResources.genericErrorMessage)

                displayCustomAlert(
                    title = title,
                    message = message,
                    positiveAction = { closeWithResult(false) }
                )
            }
        }
    }

    override fun onAddedToBasket() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                setProgress(false)
                // Success is the only path that reports true to the fragment result listener.
                closeWithResult(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that is not a BaseActivity2 is rejected here, before any view or click
            // handler can use it.
            host = context as BaseActivity2
            anchorView = host?.findViewById(ResourceIds.mainContent)

            // NO_HIDE_DESCENDANTS keeps screen readers on this screen instead of the content
            // underneath.
            anchorView?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        } catch (e: ClassCastException) {
            throw ClassCastException("$context must extends from  BaseActivity")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Sets YES rather than whatever value the view had before onAttach.
        anchorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requests a pop when the arguments are missing or hold an offer without a SKU.
        arguments?.run {
            if (this.containsKey(EXTRA_OFFER)) {
                if (!this.containsKey(EXTRA_OFFER_SKU)) {
                    parentFragmentManager.popBackStack()
                }
            } else {
                parentFragmentManager.popBackStack()
            }
        } ?: parentFragmentManager.popBackStack()

        // The !! here needs both the offer and the SKU that newInstance always stores.
        offer = arguments?.getParcelable<StatusCatalogOfferCheckOut>(EXTRA_OFFER)!!
        offerSku = arguments?.getParcelable<StatusCatalogOfferSKU>(EXTRA_OFFER_SKU)!!
        // Null when the caller gave no store.
        store = arguments?.getParcelable(EXTRA_STORE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusRewardCheckOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.textViewTitle.apply {
            importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // Announces the title first so a screen reader starts at the top of the checkout.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        val rewardPoints = offer.pointValue
        val statusReward = offer.offerTitle

        // A SKU without a size shows an empty size in the details text.
        val selectedSize = offerSku.size ?: ""
        val offerDescription = offer.description
        // offerExpiryDate is in milliseconds and null when the offer has no end date.
        val expirationDate = offer.offerExpiryDate?.let { Date(it) }
        // The pre-order launch date; 0 means none.
        val couponRedeemed = offer.preOrderLaunchDate.takeIf { it > 0 }

        binding.textViewStepThreeTitle.setBoldTypeface(true)
        binding.textViewStepOneTitle.setBoldTypeface(true)
        binding.textViewStepTwoTitle.setBoldTypeface(true)
        binding.buttonCancel.visibility = View.VISIBLE

        // The toolbar back arrow and the cancel button behave the same.
        binding.toolbar.setNavigationOnClickListener(closeClickHandler)
        binding.buttonCancel.setOnClickListener(closeClickHandler)

        binding.buttonAgreeContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Blocks repeated taps for one second
                view.isEnabled = false
                view.postDelayed(object : Runnable {
                    override fun run() {
                        view.isEnabled = true
                    }
                }, 1000)

                // The add to basket only starts if authentication succeeds; the string handed to
                // performBlock is passed on as the token.
                host?.performAuthenticated2(BaseActivity2.EntryPoint.ADD_TO_CART,
                    performBlock = {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Skipped if the fragment is no longer resumed when authentication
                            // returns.
                            submitWithToken(it)
                        }
                    },
                    cancelBlock = {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            // A cancelled authentication shows a generic error, and any dismissal
                            // of it closes the screen with false.
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(resources.getString(StringResources.errorTitle))
                                .setMessage(getString(StringResources.genericErrorMessage))
                                .setOnDismissListener { closeWithResult(false) }
                                .show()

                        }
                    }
                )
            }
        })

        // The point value goes through numberFormat so the count shows with grouping separators.
        binding.textViewPoints.text =
            getString(StringResources.rewardPointsFormat, numberFormat.format(rewardPoints))
        // The format string takes, in order, the reward title, the size, the expiry date and the
        // pre-order date; each missing date becomes the notAvailable text.
        binding.textViewRewardDetails.text =
            getString(StringResources.rewardCheckOutDetails,
                statusReward,
                selectedSize,
                expirationDate?.let { dateFormat.format(it) } ?: getString(StringResources.notAvailable),
                couponRedeemed?.let {
                    // format(Object) reads the Long as epoch milliseconds. A null couponRedeemed
                    // falls through to the notAvailable text.
                    dateTimeFormat.format(it)
                } ?: getString(StringResources.notAvailable)
            )

        binding.textViewDescription.text = offerDescription

        // Lets the collapsible view fold the container section.
        binding.collapsible.setLayoutToCollapse(binding.container)
    }
}
