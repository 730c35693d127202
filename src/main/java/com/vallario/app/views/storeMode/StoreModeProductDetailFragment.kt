/*
 * Shows one store product in store mode: image, title, stock text, reviews, and a tabbed SKU grid,
 * with buttons for pickup (try-on) requests and add-to-basket. The product arrives as a parcelable
 * argument that setupObservers reads before the lazily built product view model first touches it.
 * Pickup requests run onStorePickupClick, then the customer-name dialog if needed, then the
 * location picker, then addToCart. The result comes back through the activity view model's
 * observed state into handleTryOnResult. Basket adds go through cartViewModel and return through
 * the AddToBasketListener callbacks. Review paging keeps the scroll offset between expand and
 * collapse.
 */
package com.vallario.app.views.storeMode

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.customViews.ValidationEnabledEditText
import com.vallario.app.databinding.FragmentStoreModeProductDetailBinding
import app.databinding.RatingListBinding
import com.vallario.core.model.store.StorePickupLocation
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import com.vallario.coreandroid.models.Sku
import com.vallario.coreandroid.models.StoreProductDetails
import java.text.DecimalFormat
import app.adapters2.SkuGridPagerAdapter
import app.network2.ErrorResponse
import app.auth.BaseActivity2
import common.configureFragment
import common.displayDialog
import common.loadFragment
import common.showErrorDialog
import app.util.ext.loadImage
import app.util.ext.wrapFragment
import app.product.AddToBasketViewModel
import reviews.ui.ReviewsAdapter
import storemode.StoreProductDetailViewModel
import validators.MinLengthValidator
import validators.NotEmptyValidator
import app.contentcards.ViewModelFactory
import app.ui.setBoldTypeface
import views.setCapitalized
import app.ui.setStrikeThrough
import app.ui.setUnderline
import views.setupActivityToolbar

/**
 * Listens to its own tab layout, the SKU grid adapter, basket results and button clicks. Each of
 * these callbacks updates the same button and footer views.
 */
class StoreModeProductDetailFragment : StoreModeFragment(), TabLayout.OnTabSelectedListener,
    SkuGridPagerAdapter.SkuSelectionListener, AddToBasketViewModel.AddToBasketListener, View.OnClickListener {

    /**
     * Set only in setupObservers from the fragment arguments. Reading it earlier, including
     * through productDetailViewModel, throws because it is lateinit.
     */
    lateinit var storeProductDetails: StoreProductDetails

    /**
     * Scroll offset saved by onExpandClick and restored by onCollapseClick, so the page returns to
     * where the reader was before paging reviews.
     */
    private var scrollPosition = 0

    var binding: FragmentStoreModeProductDetailBinding by wrapFragment()

    /**
     * The factory captures storeProductDetails when the model is first requested, so the first
     * access must come after the arguments have been read.
     */
    private val productDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            StoreProductDetailViewModel(
                storeProductDetails,
                App.instance.coreSettings.storeModeModule,
                App.instance.coreSettings.productModule
            )
        })[StoreProductDetailViewModel::class.java]
    }

    /**
     * Passes this fragment as the listener, so basket outcomes arrive in onAddedToBasket or
     * onResult, and both clear the loading state.
     */
    private val cartViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AddToBasketViewModel(App.instance, App.instance.coreSettings.cartModule, this)
        })[AddToBasketViewModel::class.java]
    }

    /**
     * Starts empty. onItemsLoaded replaces its contents with each batch from the product view
     * model.
     */
    private val itemsAdapter = ReviewsAdapter(mutableListOf<Any>())

    /**
     * SKU reported through onSkuUnselected. Pickup requests use it, and onTabSelected reads it to
     * decide whether the secondary button shows.
     */
    private var selectedSku: Sku? = null
    /**
     * SKU reported through onSkuSelected. The secondary button's click passes it to
     * onAddToCartClick, and it enables or disables the primary button.
     */
    private var currentSku: Sku? = null

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Wires the tab layout and pager together and sets the first button state. The product's own
     * rewards flag picks the layout, and the view model's flag decides whether the secondary
     * button is clickable.
     */
    private fun setupTabs() {
        val binding = this.binding
        binding.tabLayout.apply {
            if (storeProductDetails.isRewardsEnabled) {
                getTabAt(0)?.select()
            }
            addOnTabSelectedListener(this@StoreModeProductDetailFragment)
        }
        binding.contentPager.apply {
            // Swiping the pager moves the tab indicator. Tapping a tab moves the pager back in
            // onTabSelected, so the two stay in step.
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            // The adapter is only created while a context exists. It reports SKU picks back to
            // this fragment.
            adapter = context?.let { SkuGridPagerAdapter(it, storeProductDetails, this@StoreModeProductDetailFragment) }
        }
        // Both branches hide the bottom bar. It only reappears after a SKU choice or a tab change.
        if (storeProductDetails.isRewardsEnabled) {
            binding.secondaryButton.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
        } else {
            binding.primaryButton.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            binding.secondaryButton.apply {
                visibility = View.VISIBLE
                // Without rewards on the view model, no click listener is attached and the button
                // stays disabled.
                if (productDetailViewModel.isRewardsEnabled) {
                    setOnClickListener(this@StoreModeProductDetailFragment)
                    isEnabled = true
                } else {
                    isEnabled = false
                }
            }
        }
        binding.primaryButton.setOnClickListener(this)
    }

    /**
     * Recomputes button and footer visibility each time a tab is chosen. For example, with both
     * rewards flags off, tab 0, no selectedSku and an empty footer: the secondary button is
     * visible but disabled, the bottom bar is gone and the primary button is gone. On tab 1 the
     * secondary button is invisible and the primary button is visible.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val binding = this.binding
        // A null tab falls back to page 0.
        binding.contentPager.currentItem = tab?.position ?: 0
        if (storeProductDetails.isRewardsEnabled) {
            binding.bottomBar.visibility = View.GONE
            binding.secondaryButton.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.VISIBLE
        } else {
            val isStoreTab = tab?.position == 0
            if (isStoreTab && selectedSku != null) {
                binding.secondaryButton.visibility = View.INVISIBLE
            } else if (isStoreTab) {
                binding.secondaryButton.visibility = View.VISIBLE
            } else {
                binding.secondaryButton.visibility = View.INVISIBLE
            }
            if (productDetailViewModel.isRewardsEnabled) {
                binding.bottomBar.visibility = View.GONE
                binding.secondaryButton.isEnabled = true
            } else {
                binding.secondaryButton.isEnabled = false
                // The bottom bar is shown only on the store tab once onSkuUnselected has written a
                // footer text. The non-short-circuit and evaluates both sides.
                binding.bottomBar.visibility =
                    if (isStoreTab and (binding.footerText.text.isNotEmpty())) View.VISIBLE else View.GONE
            }
            binding.primaryButton.visibility = if (!isStoreTab) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing if no try-on status is stored. Otherwise it opens the status screen, using a
     * default message when the status has none.
     */
    private fun showTryOnResult() {
        this.activityViewModel.tryOnStatus?.let { status ->
            loadFragment(
                TryOnStatusFragment.create(
                    activityViewModel.tryOnStatusCode,
                    status.message ?: getString(R.string.try_on_status_message)
                ), enter = R.anim.slide_in, exit = R.anim.slide_out
            )
        }
    }

    /**
     * Entry point for values from the activity's observed store state. Loading is cleared first
     * for every type. A TryOnStatus opens the try-on and its status screen, and error-like values
     * go to handleError. Any other type is ignored.
     */
    protected fun handleTryOnResult(liveData: Any) {
        setLoading(false)
        when (liveData) {
            is TryOnStatus -> {
                openTryOn(liveData.id)
                loadFragment(
                    TryOnStatusFragment.create(
                        activityViewModel.tryOnStatusCode,
                        liveData.message ?: getString(R.string.try_on_status_message)
                    ), enter = R.anim.slide_in, exit = R.anim.slide_out
                )
            }
            is ErrorResponse,
            is Throwable,
            is String -> handleError(liveData)
        }
    }

    /**
     * Runs after handleTryOnResult has already cleared loading, so the ignored types end with an
     * idle screen and no message.
     */
    private fun handleError(error: Any?) {
        // Only error responses are shown; throwables and plain messages are ignored
        when (error) {
            is ErrorResponse -> onResult(error)
            is Throwable -> {}
            is String -> {}
        }
    }

    /**
     * Saves the scroll offset and locks the button as "loading" until onItemsLoaded re-enables it
     * with the next batch.
     */
    private fun onExpandClick(binding: RatingListBinding, view: View) {
        scrollPosition = this.binding.scrollView.scrollY
        binding.button.isEnabled = false
        binding.button.text = getString(R.string.loading)
        productDetailViewModel.fetchOrderHistory()
    }

    /**
     * Resets the review list, hides the collapse link, and scrolls both the list and the page back
     * to their saved positions.
     */
    private fun onCollapseClick(binding: RatingListBinding, view: View) {
        productDetailViewModel.resetReviews()
        binding.textView.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
        this.binding.scrollView.scrollY = scrollPosition
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun onTryOnStatusChanged(value: Any) {
        handleTryOnResult(value)
    }

    /**
     * Observer callback for review batches. It restores the load-more button, which is visible
     * only when checkout is enabled.
     */
    private fun onItemsLoaded(binding: RatingListBinding, items: List<Any>) {
        itemsAdapter.setReviews(items)
        binding.button.isEnabled = true
        binding.button.text = getString(R.string.load_more_reviews)
        binding.button.visibility = if (productDetailViewModel.isCheckoutEnabled()) View.VISIBLE else View.GONE
        // The collapse link appears only once more than one item is loaded, and it is never hidden
        // here.
        if (items.size > 1 && binding.textView.visibility == View.GONE) {
            binding.textView.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the product argument, fills static views, sets up tabs, and registers both state
     * observers against the view lifecycle, so they stop when the view is destroyed.
     */
    override fun setupObservers(savedInstanceState: Bundle?) {
        val binding = this.binding
        arguments?.apply {
            // The key must match the one written in newInstance. If it is absent,
            // storeProductDetails stays unset and the next line that uses the view model throws.
            getParcelable<StoreProductDetails>("arg_store_product_detail")?.let {
                this@StoreModeProductDetailFragment.storeProductDetails = it
            }
        }
        val reviews = binding.reviewsLinearLayout
        // First use of productDetailViewModel, so the model is built here with the product just
        // read.
        binding.imageViewProductImage.loadImage(Uri.parse(productDetailViewModel.imageUrl))
        binding.titleText.text = productDetailViewModel.title
        setupTabs()
        binding.subtitleText.apply {
            visibility = if (productDetailViewModel.isSoldOut) View.GONE else View.VISIBLE
            text = productDetailViewModel.subtitle

            // In-stock text is shown non-bold and capitalized, and out-of-stock text is underlined
            // and struck through.
            if (!productDetailViewModel.isOutOfStock) {
                setBoldTypeface(false)
                setCapitalized()
            } else {
                setUnderline()
                setStrikeThrough(false)
            }
        }
        // Results of pickup requests started in addToCart arrive here.
        activityViewModel.storeProductsState.observe(viewLifecycleOwner, this::onTryOnStatusChanged)
        productDetailViewModel.storeProductsState.observe(viewLifecycleOwner) { onItemsLoaded(reviews, it) }
        binding.emptyText.apply {
            visibility = if (productDetailViewModel.isOutOfStock) View.GONE else View.VISIBLE
            text = productDetailViewModel.description
        }
        binding.errorText.text = productDetailViewModel.brand
        if (productDetailViewModel.hasReviews) {
            binding.reviewsLinearLayout.root.visibility = View.VISIBLE

            reviews.ratingBar.rating = productDetailViewModel.rating
            // The number pattern comes from a string resource and is applied to the rating as a
            // float.
            reviews.textView3.text =
                DecimalFormat(view?.resources?.getString(R.string.rating_format)).format(productDetailViewModel.rating.toFloat())
            reviews.textView2.text = view?.resources?.getString(R.string.review_count_format)?.let {
                String.format(it, productDetailViewModel.reviewCount)
            }
            reviews.textView1.text =
                "${productDetailViewModel.pageCount}${view?.resources?.getString(R.string.page_count_suffix)}"
            // Called only when the product has reviews.
            productDetailViewModel.refreshRewards()
            reviews.button.visibility = if (productDetailViewModel.isCheckoutEnabled()) View.VISIBLE else View.GONE
        }
        reviews.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }
        // Both handlers receive the inflated review binding, so they act on the same list views.
        reviews.button.setOnClickListener { onExpandClick(reviews, it) }
        reviews.textView.setOnClickListener { onCollapseClick(reviews, it) }
    }

    /**
     * Asks for the customer's first and last name before a pickup request. Each field has a
     * validator whose message comes from a string resource.
     */
    private fun showInputDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.enter_customer_name)

        val viewInflated = View.inflate(builder.context, R.layout.dialog_customer_name, null)
        builder.setView(viewInflated)

        val firstNameEdit = viewInflated.findViewById<ValidationEnabledEditText>(R.id.first_name).apply {
            validator = NotEmptyValidator().apply {
                required = getString(R.string.first_name_required)
            }
        }

        val lastNameEdit = viewInflated.findViewById<ValidationEnabledEditText>(R.id.last_name).apply {
            validator = MinLengthValidator(1).apply {
                required = getString(R.string.last_name_required)
            }
        }

        // These empty handlers only create the buttons. The positive button's behaviour is
        // replaced after the dialog is shown.
        builder.setPositiveButton(android.R.string.ok) { di, i ->

        }
        builder.setNegativeButton(android.R.string.cancel) { di, i ->

        }

        val dialog = builder.create()
        dialog.show()

        // getButton only returns a button once the dialog is shown. Replacing its listener stops
        // the dialog from closing on invalid input.
        val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {

            if (!firstNameEdit.isValid())
                firstNameEdit.validate(true)

            if (!lastNameEdit.isValid())
                lastNameEdit.validate(true)

            // Validation is run on both fields first so that both errors show at once. The dialog
            // closes only when both are valid.
            if (firstNameEdit.isValid() and lastNameEdit.isValid()) {
                this.activityViewModel.setCustomerName(firstNameEdit.text, lastNameEdit.text)
                // Since the name is now set, this re-entry into onStorePickupClick skips the name
                // dialog and goes to the location picker.
                onStorePickupClick()
                dialog.dismiss()
            }
        }
    }

    /**
     * Sends a pickup reservation for the chosen SKU and location. It does nothing if the SKU or
     * the stored customer name is null. A null location returns before tracking or loading starts.
     */
    private fun addToCart(selectedSku: Sku?, selectedPickupLocation: StorePickupLocation?) {
        selectedSku?.let { sku ->
            this.activityViewModel.customerName?.let { customerName ->
                this.activityViewModel.reserveForPickup(
                    sku.skuId, selectedPickupLocation ?: return, customerName, storeProductDetails)
                this.activityViewModel.trackTryOnRequest(storeProductDetails)
                setLoading(true)
            }
        }
    }

    /**
     * Lists the pickup locations by name. The tapped index maps straight back into the same list.
     */
    private fun showPickupLocationPicker(pickupLocations: List<StorePickupLocation>) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.choose_pickup_location)
        builder.setItems(pickupLocations.map { it.locationName }.toTypedArray()) { dialogInterface, i ->
            onPickupLocationChosen(pickupLocations[i])
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialogInterface, i ->
            dialogInterface.cancel()
        }
        builder.create()
        builder.show()
    }

    /**
     * Null locations are ignored. Otherwise the reservation uses selectedSku, not currentSku.
     */
    private fun onPickupLocationChosen(selectedPickupLocation: StorePickupLocation?) {
        if (selectedPickupLocation != null) {
            addToCart(selectedSku, selectedPickupLocation)
        }
    }

    /**
     * Sets the title and toolbar each time the options menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(R.string.screen_product_detail))
        (activity as? StoreModeBaseActivity)?.setupActivityToolbar()
    }

    /**
     * Records a product-detail view on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        this.activityViewModel.trackStoreModePdp()
    }

    /**
     * Shared error sink for basket failures and try-on ErrorResponse values. It clears loading and
     * shows the error's reason.
     */
    override fun onResult(error: ErrorResponse) {
        setLoading(false)
        displayDialog(getString(R.string.error_title), error.reason, getString(R.string.action_ok))
    }

    override fun onAddedToBasket() {
        setLoading(false)
        displayDialog(getString(R.string.added_to_basket_title), getString(R.string.added_to_basket_message), getString(R.string.action_ok))
    }

    /**
     * Stores the picked SKU for add-to-cart. The primary button is enabled only while a SKU is
     * picked.
     */
    override fun onSkuSelected(selectedSku: Sku?) {
        this.currentSku = selectedSku
        binding.primaryButton.isEnabled = this.currentSku != null
    }

    /**
     * Stores the SKU used for pickup. With rewards on, it only toggles the secondary button.
     * Otherwise a non-null SKU writes the footer (size and store name) and shows the bottom bar,
     * and null clears the footer and hides the bar, which onTabSelected then reads.
     */
    override fun onSkuUnselected(selectedSku: Sku?) = binding.run {
        this@StoreModeProductDetailFragment.selectedSku = selectedSku
        if (productDetailViewModel.isRewardsEnabled) {
            secondaryButton.isEnabled = this@StoreModeProductDetailFragment.selectedSku != null
        } else if (selectedSku != null) {
            footerText.text = String.format(
                getString(R.string.try_on_selection_format), selectedSku.size, activityViewModel.store?.name
            )
            secondaryButton.visibility = View.GONE
            bottomBar.visibility = View.VISIBLE
        } else {
            footerText.text = ""
            bottomBar.visibility = View.GONE
        }
    }

    /**
     * Routes by view id. Any other id, or a null view, is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.primaryButton -> onStorePickupClick()
            R.id.secondaryButton -> onAddToCartClick(currentSku)
        }
    }

    /**
     * With a try-on already recorded, it offers to reopen its result. Without a customer name, it
     * asks for one first. Otherwise it shows the store's pickup locations, or nothing if none are
     * configured.
     */
    private fun onStorePickupClick() {
        if (activityViewModel.tryOnStatus != null) {
            displayDialog(
                title = getString(R.string.try_on_requested_title),
                message = getString(R.string.try_on_requested_message),
                primaryButtonText = getString(android.R.string.ok),
                onPrimaryAction = this::showTryOnResult
            )
        } else if (activityViewModel.customerName.isNullOrBlank()) {
            showInputDialog()
        } else {
            activityViewModel.currentStoreConfig?.pickupLocations?.let(this::showPickupLocationPicker)
        }
    }

    /**
     * Requires a session and a non-null SKU. Loading is turned on before the request, and the
     * listener callbacks or the invalid-token branch turn it off again.
     */
    private fun onAddToCartClick(selectedSku: Sku?) {
        if (!hasSession()) {
            showErrorDialog(getString(R.string.error_title), getString(R.string.error_message))
        } else if (selectedSku != null) {
            activityViewModel.trackAddToBasket(storeProductDetails)
            setLoading(true)
            // With checkout enabled, the add waits for a token from showCustomAction and passes it
            // on. Otherwise it is sent with a null token.
            if (this.cartViewModel.isCheckoutEnabled()) {
                showCustomAction(
                    type = BaseActivity2.EntryPoint.ADD_TO_CART,
                    onValidToken = { cartViewModel.addToBasket(
                        storeProductDetails.id,
                        selectedSku.skuId,
                        it,
                        false, null, 1, storeProductDetails.apiName ?: "", null, null, null, false
                    ) },
                    onInvalidToken = {
                        setLoading(false)
                        showErrorDialog(getString(R.string.error_title), getString(R.string.error_message)) })
            } else {
                // Always adds quantity 1, with an empty API name when the product has none.
                cartViewModel.addToBasket(storeProductDetails.id, selectedSku.skuId, null, false, null, 1, storeProductDetails.apiName ?: "", null, null, null, false)
            }
        }
    }

    companion object {
        /**
         * Puts the product under the key that setupObservers reads.
         */
        fun newInstance(product: StoreProductDetails): StoreModeProductDetailFragment {
            val fragment = StoreModeProductDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_store_product_detail", product)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, before the view exists.
        configureFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before setupObservers reads it through the delegated property.
        binding = FragmentStoreModeProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

}
