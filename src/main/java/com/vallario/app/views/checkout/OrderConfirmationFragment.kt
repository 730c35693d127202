/*
 * Shows the order confirmation screen after checkout. The host activity must implement
 * OrderConfirmationFragmentListener; onCreate reads the order id from the arguments, and
 * onCreateView inflates the binding. setupWebView observes the confirmation held by the
 * activity-scoped CheckoutViewModel, and each non-null value fills the header, address, payment
 * summary and item sections. It then fetches the member status, which reveals either the earned
 * points or a join button. That button asks the host for a LiveData result and hides itself once
 * the result succeeds.
 */
package com.vallario.app.views.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.LoyaltyViewModel
import app.adapters2.SpacerAdapter
import analytics.Analytics
import app.auth.BaseFragment
import adapter.CartAdapter
import checkout.CheckoutViewModel
import com.vallario.app.App
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartGiftCard
import com.vallario.coreandroid.models.CartItem
import com.vallario.coreandroid.models.MainPayment
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.ShippingMethod
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import com.vallario.coreandroid.models.toCheckoutAddress
import app.databinding.CoordinatorScreenBinding
import app.network2.ApiResult
import app.network2.isSuccess
import store.preference.StorePreferences
import app.repository2.AccountRepository
import app.res.DimenIds
import app.res.StringResources
import app.util.ext.fromHtml
import app.util.ext.wrapFragment
import app.contentcards.ViewModelFactory
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale

/**
 * Screen fragment whose confirmation data comes from the CheckoutViewModel shared with its host
 * activity.
 */
class OrderConfirmationFragment : BaseFragment() {
    /**
     * Contract the host activity fulfils; the join button calls it and hides itself once the
     * returned result reports success.
     */
    interface OrderConfirmationFragmentListener {
        /**
         * Returns a LiveData for the stored-card request, or null, in which case a join tap does
         * nothing.
         */
        fun observeStoredCardResult(isGuestCheckout: Boolean): LiveData<ApiResult<*>>?
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached window.
     */
    private var listener: OrderConfirmationFragmentListener? = null
    /**
     * Read from the arguments in onCreate; keeps false when the key is absent.
     */
    private var storedCardUsedAsPaymentMethod = false
    /**
     * Shown in the toolbar title; a null id is replaced by an empty substitution there.
     */
    private var orderId: String? = null
    /**
     * Holds the view binding created in onCreateView; it must not be read before that.
     */
    private var binding by wrapFragment<CoordinatorScreenBinding>()
    /**
     * Single adapter for the RecyclerView that chains one CartAdapter per item group with spacers
     * between them.
     */
    private val cartItemsAdapter = ConcatAdapter()

    /**
     * Scoped to the activity so the confirmation stored earlier in checkout is shared with this
     * fragment; lazy, so first access needs the fragment attached.
     */
    private val activityViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutViewModel::class.java]
    }
    /**
     * Scoped to this fragment and built through a factory from the App singleton; answers guest
     * checks, member status and point calculation.
     */
    private val orderViewModel: LoyaltyViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory {
                LoyaltyViewModel(
                    App.instance,
                    App.instance.coreSettings.accountModule,
                    StorePreferences.getInstance(App.instance.applicationContext)
                )
            }
        )[LoyaltyViewModel::class.java]
    }

    /**
     * Throws ClassCastException when the host does not implement the listener, so the listener is
     * set whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrderConfirmationFragmentListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OrderConfirmationFragmentListener")
        }
    }

    /**
     * Without arguments both fields keep their defaults, false and null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storedCardUsedAsPaymentMethod = it.getBoolean(ARG_STORED_CARD_USED_AS_PAYMENT)
            orderId = it.getString(ARG_ORDER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the reference stops the fragment from holding the detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Sends one screen-tracking event once views are ready.
     */
    override fun onViewsReady() {
        super.onViewsReady()
        // Without a stored confirmation no confirmation screen is tracked.
        activityViewModel.getOrderConfirmationLiveData().value ?: return
        val screen = TealiumScreen(
            pageName = TealiumPageName.CHECKOUT_ORDER_CONFIRMATION,
            pageType = TealiumPageType.CHECKOUT_ORDER_CONFIRMATION,
            structure = arrayOf(TealiumPageName.CHECKOUT_ORDER_CONFIRMATION.value),
        )
        Analytics.trackScreen(screen)
    }

    /**
     * Observes with the view lifecycle, so updates stop when the view is destroyed; null emissions
     * are ignored.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        activityViewModel.getOrderConfirmationLiveData().observe(viewLifecycleOwner) { orderConfirmation ->
            if (orderConfirmation == null) return@observe
            // Guests and members get different templates, each formatted with the order email and
            // rendered as HTML.
            binding.valueTwo.text = (
                if (orderViewModel.isGuest()) {
                    String.format(getString(StringResources.orderNumberGuest), orderConfirmation.email)
                } else {
                    String.format(getString(StringResources.orderNumberMember), orderConfirmation.email)
                }
            ).fromHtml()
            // Hidden for guests, so the pickup instructions set below only show to members.
            binding.valueThree.visibility = if (orderViewModel.isGuest()) View.GONE else View.VISIBLE
            binding.toolbar.setNavigationOnClickListener { closeScreen(it) }
            binding.toolbar.title = String.format(getString(StringResources.orderConfirmationTitle), orderId ?: "")
            val shippingMethod = orderConfirmation.shippingMethod
            // Without a shipping method, its title and name rows are hidden instead.
            shippingMethod?.let(::showShippingMethod)
                ?: run {
                    binding.titleText.visibility = View.GONE
                    binding.valueOne.visibility = View.GONE
                }
            val cart = orderConfirmation.cart
            // Pickup orders show the store name and address plus a directions button; other orders
            // show the address built from the shipping group.
            if (cart.isPickup) {
                val actionButton = binding.actionButton
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener { openStoreUrl(cart, it) }
                binding.valueNine.text = getString(StringResources.pickupStoreLabel)
                binding.valueSix.text = cart.store?.name.orEmpty()
                binding.valueSeven.text = cart.store?.address2
                binding.valueEight.text = cart.store?.cityStateZip
                binding.valueThree.text = getString(StringResources.pickupInstructions)
            } else {
                // If the shipping group or its address is null, the address rows keep their
                // existing text.
                cart.shippingGroup?.address?.toCheckoutAddress(cart.store)?.let { address ->
                    binding.valueSix.text = address.getFullName()
                    binding.valueSeven.text = address.getStreetAddress()
                    binding.valueEight.text = address.cityLine
                }
            }
            // Null discounts or gift cards give an empty string, so the payment text keeps only
            // its header.
            val giftCardsHtml = cart.discounts?.giftCards?.let(::buildGiftCardsHtml).orEmpty()
            // The total is in cents; for example, 2599 becomes 25.99 and formats as $25.99 in the
            // US currency format below.
            val amount = cart.total.toFloat() / 100f

            // Chooses the payment summary by main payment type; gift-card-only and null payments
            // produce no header, leaving only the gift card lines.
            val headerHtml = when (orderConfirmation.mainPayment) {
                MainPayment.CREDIT_CARD -> {
                    val template = getString(StringResources.paidWithCard)
                    val formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
                    String.format(template, formattedAmount, cart.paymentGroup?.cardBrand, cart.paymentGroup?.cardNumber)
                }

                MainPayment.PAYPAL -> {
                    val template = getString(StringResources.paidWithPaypal)
                    String.format(template, NumberFormat.getCurrencyInstance(Locale.US).format(amount), orderConfirmation.email)
                }

                MainPayment.AFTERPAY,
                MainPayment.AFTERPAY_EXPRESS -> {
                    val template = getString(StringResources.paidWithAfterpay)
                    String.format(template, NumberFormat.getCurrencyInstance(Locale.US).format(amount), orderConfirmation.email)
                }

                MainPayment.GIFT_CARD, null -> ""
            }
            // Guests see the bottom points panel; members get their points in the header through
            // checkMembershipStatus.
            if (orderViewModel.isGuest()) {
                binding.bottomContainer.visibility = View.VISIBLE
                // Points follow the member rule (whole dollars of the order total); the order
                // carries no points expiry date, so valueFive keeps its text.
                binding.valueTen.text = getString(StringResources.guestPointsEarned, orderViewModel.calculatePoints(cart.priceInfo?.total ?: 0))
                binding.bottomFrame.visibility = View.VISIBLE
            }

            // Header and gift card HTML are joined with a space and rendered together.
            val bodyHtml = headerHtml + " " + giftCardsHtml
            binding.valueFour.text = bodyHtml.fromHtml()
            // The layout manager and adapter are set again on each emission, and the sections
            // below are appended to the same ConcatAdapter.
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = cartItemsAdapter
            }
            addCartItemSections(orderConfirmation.shippingMethod, cart.items)
            checkMembershipStatus(orderConfirmation)
        }
    }

    /**
     * Runs on the fragment's lifecycle scope, so the fetch is cancelled when the fragment is
     * destroyed; members see their earned points, non-members the join button, and any other
     * status changes nothing.
     */
    private fun checkMembershipStatus(m: OrderConfirmation) {
        lifecycleScope.launch {
            when (orderViewModel.fetchMemberStatus()) {
                AccountRepository.MemberStatus.MEMBER_STATUS -> {
                    showOrderTotal(m)
                }

                AccountRepository.MemberStatus.NON_MEMBER_STATUS -> {
                    // The guest flag is what the join button later passes to the host listener.
                    val hasData = orderViewModel.isGuest()
                    showGuestCheckoutButton(hasData)
                }

                else -> { // empty
                }
            }
        }
    }

    /**
     * Points come from the cart price total, with a missing total treated as 0, and the label is
     * upper-cased in the device locale.
     */
    private fun showOrderTotal(orderConfirmation: OrderConfirmation) {
        binding.headerBinding.pointsContainer.visibility = View.VISIBLE
        binding.headerBinding.pointsText.text =
            getString(
                StringResources.memberPointsEarned,
                orderViewModel.calculatePoints(orderConfirmation.cart.priceInfo?.total ?: 0)
            ).uppercase(Locale.getDefault())
    }

    /**
     * Each tap subscribes to a new LiveData from the host; on success the button is hidden and its
     * click listener removed, so no further requests start.
     */
    private fun showGuestCheckoutButton(isGuest: Boolean) {
        binding.headerBinding.joinContainer.visibility = View.VISIBLE
        binding.headerBinding.joinButton.run {
            setOnClickListener {
                listener?.observeStoredCardResult(isGuest)?.observe(viewLifecycleOwner) {
                    if (it.isSuccess()) {
                        // INVISIBLE keeps the button's space in the layout.
                        binding.headerBinding.joinButton.visibility = View.INVISIBLE
                        binding.headerBinding.joinButton.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Each gift card adds a line break and a line with its amount in dollars and the last three
     * characters of its number. For example, 1500 cents on a card ending 4321 gives $15.00 and
     * 321. An empty list gives an empty string.
     */
    private fun buildGiftCardsHtml(giftCards: List<CartGiftCard>): String {
        return giftCards
            .map {
                String.format(
                    "<br/>" + getString(StringResources.giftCardPayment),
                    NumberFormat.getCurrencyInstance(Locale.US).format(it.amount / 100f),
                    it.number.takeLast(3)
                )
            }.joinToString("")
    }

    /**
     * Builds one titled list section per group returned by the view model, with a spacer between
     * consecutive sections but none after the last; for example, three groups yield section,
     * spacer, section, spacer, section.
     */
    private fun addCartItemSections(
        shippingMethod: ShippingMethod?,
        cartItems: List<CartItem>
    ) {
        val itemDetails = activityViewModel.buildItemShippingDetails(shippingMethod, cartItems)
        // This is -1 for an empty list, and then the loop adds nothing.
        val lastIndex = itemDetails.size - 1
        // One title style object is shared by every section.
        val titleStyle = CartAdapter.TitleStyle(true)
        itemDetails.forEachIndexed { index, (title, items) ->
            val cartAdapter = CartAdapter(title, null, titleStyle)
            cartAdapter.submitList(items)
            cartItemsAdapter.addAdapter(cartAdapter)

            if (index != lastIndex) {
                cartItemsAdapter.addAdapter(SpacerAdapter())
            }
        }
    }

    /**
     * Shows the method name and, for each item detail, one text line with the item count and date
     * range, each with a bottom margin.
     */
    private fun showShippingMethod(shippingMethod: ShippingMethod) {
        this.binding.valueOne.text = shippingMethod.name
        // Null item details count as zero, leaving the frame container at its layout visibility.
        if ((shippingMethod.itemDetails?.size ?: 0) >= 1) {
            this.binding.frameContainer.visibility = View.VISIBLE
            shippingMethod.itemDetails?.forEach {
                val textView = TextView(this.context)
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    0,
                    0,
                    textView.context.resources
                        .getDimension(DimenIds.itemShippingMargin).toInt()
                )
                textView.layoutParams = params
                textView.text = textView.context.getString(
                    StringResources.itemShippingDetails,
                    it.items.size,
                    it.dateRange
                )
                this.binding.linearContainer.addView(textView)
            }
        }
    }

    /**
     * Fills the directions URL template with the store location, or an empty string when the cart
     * has no store, and opens it with an ACTION_VIEW intent.
     */
    private fun openStoreUrl(cart: Cart, view: View) {
        val url = String.format(getString(StringResources.storeDirectionsUrl), cart.store?.toLocationString() ?: "")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Closes by finishing the host activity rather than popping this fragment.
     */
    private fun closeScreen(view: View) {
        activity?.finish()
    }

    /**
     * Argument keys shared by newInstance and onCreate; they must match for the values to
     * round-trip.
     */
    companion object {
        private const val ARG_STORED_CARD_USED_AS_PAYMENT = "arg_stored_card_used_as_payment_method"
        private const val ARG_ORDER_ID = "arg_order_id"

        /**
         * Stores the values in the arguments Bundle so they survive fragment recreation.
         */
        fun newInstance(
            storedCardUsedAsPaymentMethod: Boolean = false,
            orderId: String
        ) = OrderConfirmationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_STORED_CARD_USED_AS_PAYMENT, storedCardUsedAsPaymentMethod)
                putString(ARG_ORDER_ID, orderId)
            }
        }
    }

}
