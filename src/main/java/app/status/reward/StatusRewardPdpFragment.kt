/*
 * Shows the detail page for one loyalty catalog offer. It reads the offer from the fragment
 * arguments, binds the image, title, points, tags, terms and a summary that depends on the offer's
 * state, and lets the user pick a size and, for event offers, a store before going to checkout.
 * Event offers take a reload path: setupWebView asks the rewards view model to refetch the offer
 * by id, and onOfferLoaded rebinds the page and decides whether stores must be fetched. Non-event
 * offers are bound straight from the argument. A size tap goes through onSizeSelected, which
 * records the index in the view model, picks a store with stock on the first pick, enables the
 * action button and rebuilds the bottom-sheet store list from the stores field, which two
 * observers fill. Checkout results return through a fragment result listener that notifies the
 * host or triggers another refresh.
 */
package app.status.reward

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.StoreLocatorViewModel
import app.adapters3.SizeAdapter
import app.state.RedeemState as Resource
import app.di.StoreLocatorEntryPoint
import app.loyalty.RewardsViewModel
import app.guest.status.RedeemRewardConfirmationFragment
import app.status.reward.StatusRewardCheckOutFragment
import app.ui.setUnderline
import app.util.ext.DateUtils
import app.util.ext.wrapFragment
import app.util.ext.fromHtml
import app.util.ext.loadImage
import app.contentcards.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.customViews.CountDownTimerView
import com.vallario.app.customViews.HorizontalSpacingDecoration
import com.vallario.app.customViews.StoreSelectView
import com.vallario.app.databinding.BottomSheetStoreSelectBinding
import com.vallario.app.databinding.FragmentStatusRewardPdpBinding
import app.databinding.TextOnlyBinding
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreLocationPreference
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import com.vallario.coreandroid.models.loyalty.StatusOfferState
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements SizeAdapter.SizeSelectionListener so every SizeAdapter built in bindSizes reports
 * taps to onSizeSelected. The hosting context must implement Listener, or onAttach throws.
 */
@AndroidEntryPoint
class StatusRewardPdpFragment : BaseStatusRewardFragment(), SizeAdapter.SizeSelectionListener {

    /**
     * Injected by Hilt when the fragment attaches. It is also read inside the
     * StoreLocatorViewModel factory, so that view model must not be created before injection;
     * viewModels creates it lazily on first use.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Fragment-scoped view model that this screen reads and writes for the selected size index,
     * selected store and selected child offer, and that reloads offer details and stores. It is
     * built by hand from the app's core settings modules, not through Hilt.
     */
    private val pdpViewModel: RewardsViewModel by viewModels {
        val dependencies = App.instance.coreSettings
        ViewModelFactory { RewardsViewModel(dependencies.seaModule, dependencies.accountModule) }
    }

    /**
     * Resolved from the application graph when the fragment is constructed, so it is available
     * before this fragment is injected. Only its userPreferences() is used, inside the factory
     * below.
     */
    private val storeLocatorEntryPoint: StoreLocatorEntryPoint = EntryPointAccessors.fromApplication(
        App.instance.applicationContext,
        StoreLocatorEntryPoint::class.java,
    )

    /**
     * Supplies the preferred store locations observed in setupWebView and the nearby store states
     * read by checkStoreOffers.
     */
    private val rewardViewModel: StoreLocatorViewModel by viewModels {
        ViewModelFactory {
            val dependencies = App.instance.coreSettings
            StoreLocatorViewModel(
                App.instance,
                dependencies.storeLocatorModule,
                dependencies.accountModule,
                storeLocatorEntryPoint.userPreferences(),
                analytics,
            )
        }
    }

    /**
     * Lazy because binding.storeSection exists only after onCreateView. It is first touched by the
     * sheet callbacks, toggleSheet or onStoreSelected.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<*> by lazy {
        BottomSheetBehavior.from(binding.storeSection.root)
    }

    /**
     * The offer on screen. It is set from the "arg_offer" argument in onCreate and replaced by
     * each reloaded offer in onOfferLoaded. When no argument was passed it stays null and
     * setupWebView binds nothing.
     */
    private var offer: StatusCatalogOffer? = null
    /**
     * Assigned in onCreateView. Every bind method reads views through it, so none of them may run
     * before the view exists.
     */
    private var binding: FragmentStatusRewardPdpBinding by wrapFragment()
    /**
     * Set in onAttach and cleared in onDetach. It is told when the checkout dialog returns a
     * positive response.
     */
    private var listener: Listener? = null
    /**
     * True until the first size tap. While true, bindSizes and updateSizeAdapter ask the offer for
     * SKUs with a null store. After the first tap they pass the selected store id, so the size
     * list reflects that store.
     */
    private var isFirstSizeSelection = true
    /**
     * Known stores, written by onStoreLocations and by applyStores; whichever runs last wins.
     * While it is null, bindStoreSection shows no rows and findStoreForSku returns null.
     */
    private var stores: List<Store>? = null

    /**
     * The pending auto-hide for the stores tooltip, kept so a tap on the tooltip can cancel it.
     * Each showStoresTooltip call replaces it.
     */
    private var hideRunnable: Runnable? = null

    // View/binding State

    private fun showPurchasableOffer(offer: StatusCatalogOffer) {
        showPurchasableOfferButton(offer)
    }

    /**
     * Binds the summary for a sized offer. A list price of exactly 0.0 hides the price, while 25.0
     * shows "$25.00". The action button starts disabled; onSizeSelected enables it once a size is
     * tapped.
     */
    private fun showPurchasableOfferButton(offer: StatusCatalogOffer) {
        with(binding) {
            loadingSummary.visibility = GONE
            offerSummary.visibility = VISIBLE

            // Price
            if (offer.getListPrice() == 0.0) {
                priceText.visibility = GONE
            } else {
                // Formatted with the US currency format whatever the device locale, so 1234.5
                // renders as "$1,234.50".
                priceText.text = NumberFormat.getCurrencyInstance(Locale.US).format(offer.getListPrice())
            }

            // Points
            pointsText.text = getString(R.string.reward_points_balance, offer.getResolvedPointValue() ?: 0)

            // Redeem date
            offer.getRedeemDate()?.let { redeemDate ->
                val dateLabel = getString(R.string.reward_redeem_by) + ": " + DateUtils.format(
                    redeemDate,
                    getString(R.string.reward_date_format),
                )
                redeemDateText.text = dateLabel
            } ?: run {
                // With no redeem date the row is hidden instead of keeping the layout's text.
                redeemDateText.visibility = GONE
            }

            // Builds a fresh SizeAdapter for the offer's SKUs, filtered by store only after the
            // first size pick.
            bindSizes(offer)

            addToBagButton.apply {
                text = getString(R.string.reward_redeem_for_points, offer.getResolvedPointValue())
                visibility = VISIBLE
                isEnabled = false
                setOnClickListener {
                    // Copies the selected SKU's offerId onto the offer before leaving. With no
                    // selected SKU, null is passed.
                    offer.setOfferId(pdpViewModel.getSelectedSku()?.offerId)
                    // No SKU or store is passed here, so navigateToCheckout opens the confirmation
                    // dialog, not the full checkout.
                    navigateToCheckout(offer, null, null, null)
                }
            }
        }
    }

    /**
     * Used from bindStateButton for eligible offers without child offers. This method does not
     * change isEnabled. The tap opens the confirmation dialog because no SKU is passed.
     */
    private fun showEligibleButton(offer: StatusCatalogOffer) {
        val points = offer.getResolvedPointValue()
        binding.addToBagButton.apply {
            text = getString(R.string.reward_redeem_for_points, points)
            visibility = VISIBLE
            setOnClickListener {
                navigateToCheckout(offer, null, null, null)
            }
        }
    }

    /**
     * Shows the info row with the info background and the not-enough-points title. The subtitle
     * ends in the disabled color; the title ends in the warning color, which is set last.
     */
    private fun showNotEnoughPoints() {
        binding.infoRow.apply {
            visibility = VISIBLE
            setBackgroundResource(R.drawable.bg_reward_info_row)
        }
        with(binding) {
            infoTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.reward_text_disabled))
            infoSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.reward_text_disabled))
            infoTitle.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.reward_text_warning))
                text = getString(R.string.reward_not_enough_points)
            }
        }
    }

    /**
     * Used by bindOffer for non-event offers without child offers, and maps the offer state to a
     * single UI change. NOT_YET_OPEN, CLOSED and OTHER fall into the else branch and leave the
     * page as the common binding left it.
     */
    private fun bindStateButton(offer: StatusCatalogOffer) {
        when (offer.getOfferState()) {
            StatusOfferState.ELIGIBLE -> {
                showEligibleButton(offer)
            }

            StatusOfferState.SOLD_OUT -> {
                showSoldOutBadge()
            }

            StatusOfferState.NOT_ENOUGH_POINTS -> {
                showNotEnoughPoints()
            }

            StatusOfferState.ALREADY_REDEEMED -> {
                showAlreadyRedeemed()
            }

            else -> Unit // No special UI for other states
        }
    }

    /**
     * Binds a redeemed non-event offer. The summary is bound with sizes disabled, then the SKU the
     * user ordered is pre-selected and locked, so the grid shows the earlier choice.
     */
    private fun bindAlreadyRedeemed(offer: StatusCatalogOffer) {
        bindOfferInfo(offer, true)
        showAlreadyRedeemed()
        bindCountdown(offer)

        // Runs after bindOfferInfo built the adapter. The safe cast skips this when no adapter
        // exists, for example when bindSizes returned early on an empty SKU list. It also does
        // nothing when there are no order details or no SKU id.
        offer.getOrderDetails()?.skuId?.let { skuId ->
            (binding.itemList.adapter as? SizeAdapter)?.apply {
                setSelectedSkuId(skuId)
                lockSelection()
            }
        }
    }

    /**
     * Binds an event offer the user already redeemed. The summary is bound like the sized path,
     * the ordered SKU is locked, the order details go to the adapter, and a disabled "REDEEMED"
     * button is shown.
     */
    private fun bindRedeemedDetails(offer: StatusCatalogOffer) {
        showAlreadyRedeemed()

        with(binding) {
            loadingSummary.visibility = GONE
            offerSummary.visibility = VISIBLE

            // Price
            if (offer.getListPrice() == 0.0) {
                priceText.visibility = GONE
            } else {
                priceText.text = NumberFormat.getCurrencyInstance(Locale.US).format(offer.getListPrice())
            }

            // Points
            pointsText.text = getString(R.string.reward_points_balance, offer.getResolvedPointValue() ?: 0)

            // Redeem date
            offer.getRedeemDate()?.let { redeemDate ->
                val addedDate = redeemDate.time
                val dateLabel = getString(R.string.reward_redeem_by) + ": " + DateUtils.format(
                    Date(addedDate),
                    getString(R.string.reward_date_format),
                )
                redeemDateText.text = dateLabel
            } ?: run {
                redeemDateText.visibility = GONE
            }

            bindSizes(offer)

            //Locked selected sku
            offer.getOrderDetails()?.skuId?.let { skuId ->
                (itemList.adapter as? SizeAdapter)?.apply {
                    setSelectedSkuId(skuId)
                    lockSelection()
                }
            }

            // Also passes the full order details to the adapter and locks selection. Both blocks
            // do nothing when the offer has no order details.
            offer?.getOrderDetails()?.let { offerDetails ->
                (itemList.adapter as? SizeAdapter)?.apply {
                    setOrderDetails(offerDetails )
                    lockSelection()
                }
            }

            // Redemption not possible from this screen anymore
            divider.apply {
                visibility = VISIBLE
                // Clearing the click listener keeps the divider from opening the store sheet;
                // activeRedeemSelected wires this same view to onSheetToggleClick.
                setOnClickListener(null)
            }
            addToBagButton.apply {
                text = getString(R.string.reward_redeemed).uppercase()
                visibility = VISIBLE
                isEnabled = false
            }
        }
    }

    /**
     * Closed offers get the summary and a countdown. bindCountdown gives CLOSED a range that
     * starts and ends now, so the timer reads zero.
     */
    private fun bindClosedOffer(offer: StatusCatalogOffer) {
        bindOfferSummary(offer)
        bindCountdown(offer)
    }

    /**
     * Binds an eligible or redeemed non-event offer. Unlike the sized path, it sets the price text
     * even for 0.0 ("$0.00") and writes "not available" for a missing date instead of hiding the
     * row. disableSizes goes into the adapter. The button opens the SKU screen through
     * onSelectedSkuClick.
     */
    private fun bindOfferInfo(offer: StatusCatalogOffer, disableSizes: Boolean? = false) {
        with(binding) {
            loadingSummary.visibility = GONE
            offerSummary.visibility = VISIBLE

            // Price
            priceText.text = NumberFormat.getCurrencyInstance(Locale.US).format(offer.getListPrice())
            // Points
            pointsText.text = getString(R.string.reward_points_balance, offer.getResolvedPointValue() ?: 0)

            // Redeem date
            val dateTitle = getString(R.string.reward_redeem_by)
            // Falls back to the not-available string both when there is no date and when
            // DateUtils.format returns null.
            val redeemDate = offer.getRedeemDate()?.let { date ->
                DateUtils.format(
                    date,
                    getString(R.string.reward_date_format),
                ) ?: getString(R.string.reward_not_available)
            } ?: getString(R.string.reward_not_available)

            redeemDateText.text = dateTitle + ": " + redeemDate

            bindSizes(offer, disableSizes)

            // Enabled once a size is selected
            addToBagButton.apply {
                text = getString(R.string.reward_select_size)
                visibility = VISIBLE
                isEnabled = false
                // Stays disabled until a size is tapped. Even then, the tap does nothing if the
                // view model has no selected SKU.
                setOnClickListener { onSelectedSkuClick(it) }
            }
        }
        bindCountdown(offer)
    }

    /**
     * Opens the SKU screen for the SKU the view model holds as selected; with none, the tap is
     * ignored.
     */
    private fun onSelectedSkuClick(view: View) {
        pdpViewModel.getSelectedSku()?.let {
            navigateToCheckoutSku(it)
        }
    }

    /**
     * Shows the summary, the warning row and the countdown. No size grid is built on this path.
     */
    private fun bindNotEnoughPointsOffer(offer: StatusCatalogOffer) {
        bindOfferSummary(offer)
        showNotEnoughPoints()
        bindCountdown(offer)
    }

    /**
     * Read-only summary shared by several states: price, points and redeem date with the
     * not-available fallback, then the countdown. It builds no sizes and leaves the action button
     * untouched, so NOT_YET_OPEN offers routed here get no new action.
     */
    private fun bindOfferSummary(offer: StatusCatalogOffer) {
        binding.apply {
            loadingSummary.visibility = GONE
            offerSummary.visibility = VISIBLE
            // Price
            priceText.text = NumberFormat.getCurrencyInstance(Locale.US).format(offer.getListPrice())
            // Points
            pointsText.text = getString(R.string.reward_points_balance, offer.getResolvedPointValue() ?: 0)

            // Redeem date
            val dateTitle = getString(R.string.reward_redeem_by)
            val redeemDate = offer.getRedeemDate()?.let { date ->
                DateUtils.format(
                    date,
                    getString(R.string.reward_date_format),
                ) ?: getString(R.string.reward_not_available)
            } ?: getString(R.string.reward_not_available)

            redeemDateText.text = dateTitle + ": " + redeemDate
        }
        bindCountdown(offer)
    }

    /**
     * Sold-out offers reuse the summary, then mark the price with the sold-out color and show the
     * sold-out label next to it.
     */
    private fun bindSoldOutOffer(offer: StatusCatalogOffer) {
        bindOfferSummary(offer)
        binding.apply {
            priceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.reward_price_sold_out))
            soldOutPriceLabel.visibility = VISIBLE
        }
    }

    // Event offers: already redeemed and not enough points get their own layout
    private fun bindOfferState(offer: StatusCatalogOffer) {
        binding.redeemDateText.visibility = GONE
        when {
            offer.getOfferState() == StatusOfferState.ALREADY_REDEEMED -> {
                bindRedeemedDetails(offer)
            }
            offer.getOfferState() == StatusOfferState.NOT_ENOUGH_POINTS -> {
                bindNotEnoughPointsOffer(offer)
            }
            else -> activeRedeemSelected(offer)
        }
    }

    /**
     * Binds an event offer that can still be redeemed. It shows the summary and sizes, observes
     * the selected store to refresh the label and sizes, makes the divider toggle the store sheet,
     * and wires the button to onRedeemConfirmClick. The button starts disabled and onSizeSelected
     * enables it.
     */
    private fun activeRedeemSelected(offer: StatusCatalogOffer) {
        with(binding) {
            infoRow.visibility = GONE
            loadingSummary.visibility = GONE
            offerSummary.visibility = VISIBLE

            // Price
            if (offer.getListPrice() == 0.0) {
                priceText.visibility = GONE
            } else {
                priceText.text = NumberFormat.getCurrencyInstance(Locale.US).format(offer.getListPrice())
            }

            // Points
            pointsText.text = getString(R.string.reward_points_balance, offer.getResolvedPointValue() ?: 0)

            // Redeem date
            offer.getRedeemDate()?.let { redeemDate ->
                val timeStamp = redeemDate.time
                val dateLabel = getString(R.string.reward_redeem_by) + ": " + DateUtils.format(
                    Date(timeStamp),
                    getString(R.string.reward_date_format),
                )
                redeemDateText.text = dateLabel
            } ?: run {
                redeemDateText.visibility = GONE
            }

            bindSizes(offer)

            // Registered with viewLifecycleOwner, so it is removed with the view. Each call of
            // this method adds another observer for the life of that view.
            pdpViewModel.getStoreLiveData().observe(viewLifecycleOwner) { store ->
                updateStoreLabel(offer, store)
            }

            divider.apply {
                visibility = VISIBLE
                setOnClickListener { onSheetToggleClick(it) }
            }

            addToBagButton.apply {
                text = getString(R.string.reward_redeemed).uppercase()
                visibility = VISIBLE
                isEnabled = false
                setOnClickListener {
                    onRedeemConfirmClick(offer, it)
                }
            }
        }
        // Adds the sheet's slide and state callback, then fills the store list.
        bindBottomSheet(offer)
    }

    /**
     * Routing order matters. Events go by state to their own layouts. Next, any offer with a sized
     * SKU takes the purchasable layout whatever its state. Only the rest map their state to a
     * layout. For example, a sold-out non-event offer with sizes "S" and "M" goes to
     * showPurchasableOffer, not bindSoldOutOffer.
     */
    private fun bindOfferDetails(offer: StatusCatalogOffer) {
        if (offer.isEvent()) {
            bindOfferState(offer)
            return
        }
        // getSkus(null) asks for SKUs without a store filter. A null list, an empty list, or SKUs
        // that all lack a size fall through to the state switch.
        if (offer.getSkus(null)?.any { it.size != null } == true) {
            showPurchasableOffer(offer)
            return
        }
        when (offer.getOfferState()) {
            StatusOfferState.ELIGIBLE -> bindOfferInfo(offer)
            StatusOfferState.SOLD_OUT -> bindSoldOutOffer(offer)
            StatusOfferState.NOT_ENOUGH_POINTS -> bindNotEnoughPointsOffer(offer)
            StatusOfferState.ALREADY_REDEEMED -> bindAlreadyRedeemed(offer)
            StatusOfferState.NOT_YET_OPEN -> bindOfferSummary(offer)
            StatusOfferState.CLOSED -> bindClosedOffer(offer)
            StatusOfferState.OTHER -> Unit
        }
    }

    /**
     * Fills the parts shared by all offers, then picks the detail binding. Events and offers with
     * child offers go through bindOfferDetails; the rest get only bindStateButton. The terms text
     * and the collapsible scroll layout come last.
     */
    private fun bindOffer(offer: StatusCatalogOffer) {
        with(binding) {
            // Resolve image
            offer.getImageUrl()?.let {
                imageReward.loadImage(Uri.parse(it))
            }
            titleText.text = offer.getTitle()
            pointsCostText.text = getString(R.string.reward_points_cost, offer.getResolvedPointValue())
            descriptionText.apply {
                // The description is HTML. LinkMovementMethod makes its links tappable, and a null
                // description gives empty text.
                text = offer.getDescription()?.fromHtml() ?: ""
                movementMethod = LinkMovementMethod.getInstance() // Make links clickable
            }
            // Render tags, at most two
            offer.getTags()?.takeIf { it.isNotEmpty() }?.let { offerTags ->
                with(badgeFrame) {
                    visibility = VISIBLE
                    // Cleared first so a rebind from onOfferLoaded does not stack badges from the
                    // previous offer.
                    removeAllViews()
                    offerTags.forEachIndexed { index, badge ->
                        if (index > 1) return@forEachIndexed
                        if (!badge.value.isNullOrBlank()) {
                            val badgeView = TextOnlyBinding.inflate(LayoutInflater.from(requireContext()), badgeFrame, false).root
                            // The tag color must be a string Color.parseColor accepts, such as
                            // "#FF0000"; otherwise parseColor throws IllegalArgumentException.
                            badge.color?.let { badgeView.setBackgroundColor(Color.parseColor(it)) }
                            badgeView.text = badge.value
                            addView(badgeView)
                        }
                    }
                }
            }

            // Render state specific information
            if (offer.isEvent() || !offer.childOffers.isNullOrEmpty()) bindOfferDetails(offer)
            else bindStateButton(offer)
            termsText.text = offer.getTermsAndConditions() ?: ""
            scrollView.setLayoutToCollapse(collapsibleContent)
        }
    }

    /**
     * Rebuilds the store rows in the sheet for the selected SKU. It returns with no change when
     * there is no offer or no selected SKU. The container is cleared before the stores check, so
     * with no known stores the sheet is left empty.
     */
    private fun bindStoreSection(offer: StatusCatalogOffer?) {
        offer ?: return
        val selectedSkuId = pdpViewModel.getSelectedSku()?.skuId ?: return

        val container = binding.storeSection.storeContainer
        container.removeAllViews()

        val allStores = stores ?: return

        allStores.forEach { store ->
            val storeId = store.storeId.toInt().toString()
            val stockLevel = offer.getStockLevel(storeId, selectedSkuId)
            // A row is enabled only when the offer reports stock above zero for this store and
            // SKU.
            val isEnabled = stockLevel > 0

            val storeView = StoreSelectView(requireContext()).bind(store, isEnabled)

            container.addView(storeView)

            // Mark the currently selected store
            pdpViewModel.getStoreLiveData().value?.storeId?.let {
                if (storeId == it.toInt().toString()) {
                    // Marks the row of the store the view model currently holds as selected, using
                    // the same id normalization.
                    storeView.isSelected = true
                }
            }

            storeView.setOnClickListener {
                // selectStoreView only marks the tapped row selected. It neither clears other rows
                // nor changes the view model. The committed choice is read later by
                // onStoreSelected from the rows' checked state.
                selectStoreView(it)
            }
        }
    }

    private fun selectStoreView(view: View) {
        view.isSelected = true
    }

    /**
     * Counts down from now to the offer's end. For events the end is the redeem start date;
     * otherwise it is the redeem end date time. With no end date the timer is hidden and not
     * started. ELIGIBLE, SOLD_OUT, NOT_ENOUGH_POINTS and ALREADY_REDEEMED get the "ends in"
     * header, CLOSED gets the closed header, and other states keep the layout's header.
     */
    private fun bindCountdown(offer: StatusCatalogOffer) {
        //Countdown timer
        with(binding.countdownTimer) {
            val endDate = if (offer.isEvent()) offer.getRedeemStartDate()?.time else offer.getRedeemEndDateTime()
            endDate ?: run {
                visibility = GONE
                return
            }
            visibility = VISIBLE

            when(offer.getOfferState()) {
                StatusOfferState.ELIGIBLE, StatusOfferState.SOLD_OUT ,StatusOfferState.NOT_ENOUGH_POINTS, StatusOfferState.ALREADY_REDEEMED -> {
                    setHeader(getString(R.string.reward_countdown_ends_in))
                }
                StatusOfferState.CLOSED -> {
                    setHeader(getString(R.string.reward_countdown_closed))
                }
                else -> {}
            }
            // When closed the countdown ends now, so it shows zero
            setRange(Date().time, if (offer.getOfferState() == StatusOfferState.CLOSED) Date().time else endDate, CountDownTimerView.TimeInterval.SECONDS)
            startTimer()
        }
    }

    /**
     * Wires the scrim tap to toggle the sheet and builds the store rows. A tap on the container
     * commits the checked row through onStoreSelected, and the underlined question opens the
     * tooltip.
     */
    private fun bindStoreList(offer: StatusCatalogOffer) {
        binding.scrim.setOnClickListener { onExpandClick(it) }

        bindStoreSection(offer)

        with(binding.storeSection) {
            storeContainer.setOnClickListener { onStoreSelected(this, offer) }
            textViewStoresQuestion.setUnderline()
            textViewStoresQuestion.setOnClickListener { showStoresTooltip() }
        }
    }

    /**
     * Swaps the size list in the SizeAdapter that bindSizes installed, keeping the same adapter
     * instance. The cast is not a safe cast, so bindSizes must have installed a SizeAdapter before
     * this runs. An empty SKU list returns without touching the adapter.
     */
    private fun updateSizeAdapter(offer: StatusCatalogOffer, disableSizes: Boolean? = false) {
        val store = if (isFirstSizeSelection) {
            null
        } else {
            pdpViewModel.getStoreLiveData().value?.storeId
        }
        offer.getSkus(store)?.let {
            if (it.isEmpty()) return
            (binding.itemList.adapter as SizeAdapter).setSizes(pdpViewModel.filterSkus(it))
        }
    }

    /**
     * Builds a new SizeAdapter on each call. Before the first size tap the store is null, so
     * getSkus(null) lists SKUs for all stores. A null or empty list returns early, leaving the
     * size row hidden or as it was and installing no adapter.
     */
    private fun bindSizes(offer: StatusCatalogOffer, disableSizes: Boolean? = false) {
        val store = if (isFirstSizeSelection) {
            null
        } else {
            pdpViewModel.getStoreLiveData().value?.storeId
        }

        offer.getSkus(store)?.let {
            if (it.isEmpty()) return
            binding.sizeRow.visibility = VISIBLE
            binding.itemList.apply {
                // Event offers lay sizes out in 3 columns, others in 5; for example, 7 event sizes
                // fill rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(context, if (offer.isEvent()) 3 else 5, RecyclerView.VERTICAL, false)
                adapter = SizeAdapter(
                    pdpViewModel.filterSkus(it),
                    this@StatusRewardPdpFragment,
                    disableSizes,
                    null,
                    null,
                    false,
                )
            }
        }
    }

    /**
     * A tap on the scrim toggles the sheet, so tapping outside an expanded sheet collapses it.
     */
    private fun onExpandClick(view: View) {
        toggleSheet()
    }

    /**
     * Takes the first StoreSelectView that is checked and, if its tag is a Store, makes that store
     * the selected one and tracks the change. The sheet collapses whether or not a store was
     * found.
     */
    private fun onStoreSelected(storeSection: BottomSheetStoreSelectBinding, offer: StatusCatalogOffer) {
        val selectedView = storeSection.storeContainer.children.firstOrNull {
            it is StoreSelectView && it.isChecked
        }
        if (selectedView != null && selectedView.tag is Store) {
            // Read before selectStore so tracking receives the previous store, not the new one.
            val currentStore = pdpViewModel.getStoreLiveData().value
            pdpViewModel.selectStore(selectedView.tag as Store)
            // The current index, when there is one, is written back. Tracking happens only inside
            // this branch, so with no selected index the change is not tracked.
            pdpViewModel.getSelectedIndex()?.let { index ->
                pdpViewModel.setSelectedIndex(index)
                trackStoreChange(offer, currentStore, selectedView.tag as Store)
            }
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Places the tooltip above the question text: its y is the question's y minus the tooltip
     * height plus the arrow height, so 400 - 120 + 16 gives 296 px. The tooltip's height is read
     * as laid out, so a tooltip that was never measured contributes 0. A tap hides it and cancels
     * the pending hide.
     */
    private fun showStoresTooltip() {
        val storeSection = binding.storeSection
        val tooltip = storeSection.storesTooltip.root
        tooltip.visibility = VISIBLE
        tooltip.y = storeSection.textViewStoresQuestion.y - storeSection.storesTooltip.root.height + storeSection.storesTooltip.tooltipArrow.height
        tooltip.setOnClickListener { view ->
            view.visibility = INVISIBLE
            hideRunnable?.let { tooltip.handler.removeCallbacks(it) }
        }
        // Hide the tooltip automatically after 15 seconds
        val runnable = Runnable { tooltip.visibility = INVISIBLE }
        hideRunnable = runnable
        // Hides after 15000 ms. Calling this again before that replaces hideRunnable, so a tap
        // then cancels only the latest pending hide.
        tooltip.postDelayed(runnable, 15000L)
    }

    /**
     * The label changes only after a SKU is selected; a null store shows the select-store prompt.
     * Sizes are refreshed for the current store in both cases.
     */
    private fun updateStoreLabel(offer: StatusCatalogOffer, store: Store? = null) {
        if (pdpViewModel.getSelectedSku() != null) {
            binding.storeName.text = store?.name ?: getString(R.string.reward_select_store)
        }

        updateSizeAdapter(offer)
    }

    /**
     * The sheet can be toggled only after a size is chosen, because store rows depend on the
     * selected SKU.
     */
    private fun onSheetToggleClick(view: View) {
        if (pdpViewModel.getSelectedSku() != null) {
            toggleSheet()
        }
    }

    /**
     * Sets the offer's id from the selected SKU. If a store is selected, it looks up the child
     * offer for that parent id and normalized store id and stores it in the view model. It then
     * passes the offer, child offer, SKU and store to navigateToCheckout. For an event offer with
     * a selected SKU this opens the full checkout. With no store selected, whatever child offer
     * the view model already held is passed.
     */
    private fun onRedeemConfirmClick(offer: StatusCatalogOffer, view: View) {

        offer.setOfferId(pdpViewModel.getSelectedSku()?.offerId)

        // Find the appropriate child offer if a specific store is selected
        pdpViewModel.getStoreLiveData().value?.let { store ->
            offer.getOfferId()?.let { parentOfferId ->
                offer.findChildOffer(parentOfferId, store.storeId.toInt().toString())
                    .let { childOffer ->
                        pdpViewModel.setSelectedOffer(childOffer)
                    }
            }
        }

        // Initiate Redemption
        navigateToCheckout(offer, pdpViewModel.getSelectedOffer(), pdpViewModel.getSelectedSku(), pdpViewModel.getStoreLiveData().value)
    }

    /**
     * Only shows the badge. The price and action button are left as bindOffer set them.
     */
    private fun showSoldOutBadge() {
        binding.soldOutBadge.visibility = VISIBLE
    }

    /**
     * Sets alpha to exactly 0 when it is at or below 0 and the sheet is collapsed. For example,
     * onSlide at offset 0.1 leaves -0.2, which becomes 0 here once the sheet settles collapsed.
     */
    private fun updateScrimAlpha() {
        with(binding.scrim) {
            if (alpha <= 0.0f && bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                alpha = 0.0f
            }
        }
    }

    /**
     * Flips between collapsed and expanded. While the sheet is being dragged it only shows the
     * scrim. Settling, hidden and other states are ignored, so a tap then does nothing.
     */
    private fun toggleSheet() {
        when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_DRAGGING -> binding.scrim.visibility = View.VISIBLE
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                updateScrimAlpha()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                updateScrimAlpha()
            }
        }
    }

    private fun navigateToCheckout(offer: StatusCatalogOffer, selectedOffer: StatusCatalogOffer?, selectedSku: StatusCatalogOfferSKU?, selectedStore: Store?) {
        // Event offers with a selected SKU open the full checkout with the offer, SKU and store;
        // other offers get the confirmation dialog, which receives only the offer.
        loadFragment(
            if (offer.isEvent() && selectedSku != null) {
                StatusRewardCheckOutFragment.newInstance(offer.toCheckoutOffer(), selectedSku, selectedStore)
            } else {
                // Every non-event offer takes this branch, as do events without a selected SKU,
                // such as the taps wired in showEligibleButton and showPurchasableOfferButton.
                RedeemRewardConfirmationFragment.newInstance(offer)
            },
            enter = R.anim.checkout_enter,
            exit = R.anim.checkout_exit,
        )
    }

    /**
     * Adds the SKU screen on top of android.R.id.content, the activity's root content view, and
     * puts the transaction on the back stack, so Back removes it and returns here. The four
     * animations are enter, exit, pop enter and pop exit. With no offer, an error alert is shown
     * instead.
     */
    private fun navigateToCheckoutSku(selectedSku: StatusCatalogOfferSKU) {
        val currentOffer = offer
        if (currentOffer != null) {
            val fragment = StatusRewardSkuFragment.newInstance(currentOffer.productId, selectedSku)
            val transaction = parentFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.setCustomAnimations(
                R.anim.size_picker_enter,
                R.anim.size_picker_hold,
                R.anim.size_picker_hold,
                R.anim.size_picker_exit,
            )
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit()
        } else {
            displayErrorAlert(
                resources.getString(R.string.error_title),
                resources.getString(R.string.error_message),
            )
        }
    }

    private fun trackStoreChange(offer: StatusCatalogOffer, currentStore: Store?, newStore: Store) {
        // Tracking needs an offer id, a SKU size and a previous store id, so picking the first
        // store is never tracked.
        val offerId = offer.getOfferId() ?: return
        // Without a selected SKU or its size, or without a previous store, nothing is sent.
        pdpViewModel.getSelectedSku()?.size?.let { size ->
            if (currentStore != null) {
                currentStore.storeId.let { currentStoreId ->
                    analytics.trackSeaStoreSelection(offerId, size, currentStoreId, newStore.storeId)
                }
            }
        }
    }

    /**
     * Decides whether to fetch the stores named by the offer's location numbers. It loads when the
     * nearby store list is known but empty, or when, for any child offer, some nearby store has a
     * different id than that child's location number. For example, with nearby stores A and B and
     * one child at A, store B differs, so it loads. A null nearby list loads nothing.
     */
    private fun checkStoreOffers(offer: StatusCatalogOffer) {
        val nearbyStores = rewardViewModel.storeStatesFlow.value
        var shouldLoad = nearbyStores != null && nearbyStores.isEmpty()
        if (!shouldLoad && nearbyStores != null) {
            offer.childOffers?.forEach { childOffer ->
                val store = nearbyStores.firstOrNull { childOffer.getLocationNumber() != it.second.storeId }?.second
                if (store != null) {
                    shouldLoad = true
                }
            }
        }
        if (shouldLoad) {
            pdpViewModel.loadStoresByIds(offer.getLocationNumbers())
        }
    }

    /**
     * Turns on the loading state and, for event offers, asks the view model to reload by id. The
     * result reaches onOfferLoaded through offerDetails, which turns loading off. Non-event offers
     * are not reloaded.
     */
    private fun requestOfferRefresh() {
        setLoading(true)
        if (offer?.isEvent() == true) {
            offer?.getOfferId()?.let {
                pdpViewModel.setOfferId(it)
            }
        }
    }

    // Result of the checkout dialog
    private fun onCheckoutResult(requestKey: String, bundle: Bundle) {
        // A true "bundle_response" notifies the host, and a true "arg_refresh_ui" reloads the
        // offer. Both may be set in one result; missing keys count as false.
        if (bundle.getBoolean("bundle_response", false)) {
            listener?.onRewardResponse()
        }
        if (bundle.getBoolean("arg_refresh_ui", false))
            refreshOffer()
    }

    /**
     * Shows the info row with the already-redeemed title. The background and colors are left as
     * earlier binding set them.
     */
    private fun showAlreadyRedeemed() {
        with(binding) {
            infoRow.apply {
                visibility = VISIBLE
            }

            infoTitle.text = getString(R.string.reward_already_redeemed)
        }
    }

    /**
     * Public entry to reload the offer. onCheckoutResult uses it, and holders of this fragment can
     * call it too.
     */
    fun refreshOffer() {
        requestOfferRefresh()
    }

    // Fragment life

    interface Listener {
        /**
         * Called when the checkout dialog's result carries a true "bundle_response".
         */
        fun onRewardResponse()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context, normally the activity, must implement Listener; otherwise attaching
        // throws ClassCastException naming the context.
        if (context is Listener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement StatusRewardPdpFragmentListeners")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves offer null, and setupWebView then binds no offer.
        offer = arguments?.getParcelable("arg_offer")
        // Event offers start with no selected store (this fragment's view model starts without
        // one), so the first size pick picks one.
        setFragmentResultListener("checkout_modal_confirmation_key") { requestKey, bundle ->
            onCheckoutResult(requestKey, bundle)
        }

        // Starts loading the rewards summary once per fragment instance, before any view exists.
        pdpViewModel.loadRewardsSummary()
    }

    /**
     * Sets the action bar title and the status toolbar background and inflates no menu items.
     * Outside StatusTabActivity only the title is set.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setActionBarTitle(getString(R.string.reward_details_title))
        (activity as? StatusTabActivity)?.appBar?.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_status_toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentStatusRewardPdpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a checkout result after detaching cannot reach the old host.
        listener = null
    }

    /**
     * Any value that is not a StatusCatalogOffer, including null, only clears loading. An offer
     * replaces the field, rebinds the whole page and then checks whether stores must be loaded.
     */
    fun onOfferLoaded(state: Any?) {
        setLoading(false)
        if (state is StatusCatalogOffer) {
            this.offer = state
            bindOffer(state)
            // offer was assigned from state just above, so it is non-null here.
            checkStoreOffers(offer!!)
        }
    }

    override fun onSizeSelected(position: Int, size: String?) {
        // Records the tapped position; the view model turns it into the selected SKU that later
        // steps read.
        pdpViewModel.setSelectedIndex(position)

        if (isFirstSizeSelection) {
            // Runs on the first pick only. getSelectedSku must return a SKU after
            // setSelectedIndex, or the !! throws NullPointerException.
            val selectedSku = pdpViewModel.getSelectedSku()!!

            val selectedStore = findStoreForSku(selectedSku)

            // With no known store stocking the SKU, the view model's store is left unchanged.
            selectedStore?.let { pdpViewModel.selectStore(it) }

            isFirstSizeSelection = false
            // From now on sizes are filtered by the chosen store, so the list is refreshed at
            // once.
            updateSizeAdapter(offer!!)
        }

        binding.addToBagButton.isEnabled = true
        // Shows the selected store's name, or the not-available text when no store is selected.
        binding.storeName.text = pdpViewModel.getStoreLiveData().value?.name ?: getString(R.string.reward_not_available)
        // Rebuilds the store rows so their enabled state matches stock for the newly selected SKU.
        bindStoreSection(offer)
    }

    // First store with stock for the SKU that is among the known stores
    private fun findStoreForSku(sku: StatusCatalogOfferSKU): Store? {
        val skuId = sku.skuId
        val fetchedOffer = offer

        // Walks the offer's store ids with stock in order and returns the first one found among
        // the known stores. For example, with stock at "12" and "7" but only store 7 known, store
        // 7 is returned. A null SKU id, no known stores or no match gives null.
        return skuId?.let { skuIdVal ->
            fetchedOffer?.getStoresWithStock(skuIdVal)
                ?.firstNotNullOfOrNull { storeId ->
                    stores?.firstOrNull { it.storeId.toInt().toString() == storeId }
                }
        }
    }

    /**
     * Needs the view: it reads binding and viewLifecycleOwner. It registers the store locations
     * observer and adds the size spacing. Event offers are then reloaded and observed, while
     * non-event offers are bound straight from the argument.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {

        // Observe store pickup locations
        rewardViewModel.observePreferredStores().observe(viewLifecycleOwner) { onStoreLocations(it) }
        binding.itemList.apply {
            addItemDecoration(HorizontalSpacingDecoration(16))
        }

        offer?.let { offer ->
            if (offer.isEvent()) {
                // The refresh is requested before the observers below are registered. LiveData
                // delivers its latest value to a newly active observer, so a result that arrives
                // first is not lost.
                requestOfferRefresh()

                pdpViewModel.offerDetails.observe(viewLifecycleOwner) { offerDetails ->
                    onOfferLoaded(offerDetails)
                }

                pdpViewModel.getCatalogOffer().observe(viewLifecycleOwner) {
                    // Any value that is not a List becomes null, which applyStores ignores. The
                    // element type is not checked by this cast.
                    applyStores(it as? List<Store>)
                }
            } else {
                bindOffer(offer)
            }
        }
    }

    private fun applyStores(newStores: List<Store>?) {
        // A null list keeps the previous stores instead of clearing them.
        if (newStores != null) stores = newStores
    }

    /**
     * Only a successful result replaces the stores, converting each location preference to a
     * Store. Other states keep the current list.
     */
    private fun onStoreLocations(resource: Resource<List<StoreLocationPreference>>) {
        when (resource) {
            is Resource.Success -> stores = resource.data.map { Store.fromPreference(it) }
            else -> Unit
        }
    }

    private fun bindBottomSheet(offer: StatusCatalogOffer) {
        // Each call adds another callback, and BottomSheetBehavior keeps every callback it was
        // given.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // 0.0 when collapsed, 1.0 when expanded
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // At offset 0.8 the scrim alpha is 0.5. At offsets up to 0.3 the alpha is zero or
                // below, and at exactly 0 the scrim is hidden.
                with(binding) {
                    scrim.visibility = View.VISIBLE
                    if (slideOffset > 0) scrim.alpha = slideOffset - 0.3f
                    if (slideOffset == 0.0f) {
                        scrim.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging shows the scrim; any other state runs the alpha clamp in
                // updateScrimAlpha.
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    binding.scrim.visibility = View.VISIBLE
                else updateScrimAlpha()
            }
        })

        bindStoreList(offer)
    }

    companion object {

        /**
         * @param offer - The offer to show
         */
        fun newInstance(
            offer: StatusCatalogOffer,
        ) = StatusRewardPdpFragment().apply {
            // The offer is stored as a Parcelable under "arg_offer" and read back in onCreate.
            // Arguments are kept when the fragment is recreated, so the offer survives recreation.
            arguments = Bundle().apply {
                putParcelable("arg_offer", offer)
            }
        }
    }
}
