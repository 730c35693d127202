/*
 * Builds the checkout form on a scroll view and keeps it in step with two sources: the
 * activity-scoped CheckoutViewModel and the cart state flow, whose every emission ends loading and
 * refreshes the shipping and payment sections. Taps either change the view model (coupon, delivery
 * method, stored card) or are handed to the host activity through the listener, which is null when
 * the host does not implement it. placeOrder checks the steps in a fixed order and acts only on
 * the first one missing. The host learns the outcome through viewModel.liveData and the order
 * confirmation LiveData.
 */
package com.vallario.app.views.checkout

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.auth.BaseFragment
import app.checkout.delivery.CheckoutSection
import app.checkout.delivery.DeliveryMethodSection
import app.checkout.delivery.ShippingAddressSection
import app.databinding.ButtonGridBinding
import app.databinding.DetailPanelBinding
import app.network2.ApiResult
import app.network2.ErrorResponse
import checkout.CheckoutViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.customViews.DeliveryMethodItemView
import com.vallario.app.customViews.ReceiptDetailsView
import com.vallario.coreandroid.models.CheckoutSections
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.cards.StoredCard
import java.text.NumberFormat
import java.util.Locale

/**
 * The checkout form: the shipping address and delivery method sections, the guest's email, a
 * coupon, the payment and the receipt, with the place-order button. Each step is handed to the host
 * through [CheckoutFormFragmentListener]; the state comes from the activity's [CheckoutViewModel]
 * and the cart the checkout calls return.
 */
class CheckoutFormFragment : BaseFragment(), CheckoutSection.CheckoutSectionListener {

    interface CheckoutFormFragmentListener {
        /** Signed-in shoppers pick a saved address. */
        fun onAddressRequested()

        /** Guests enter a new shipping address. */
        fun onDismissed()

        /** Shows the items the chosen delivery method cannot ship. */
        fun onRewardRequested()

        /**
         * This fragment calls it only with a trimmed address that matched the email pattern, and
         * always with receiveEmail false.
         */
        fun onEmailSubmitted(email: String, receiveEmail: Boolean)

        /** Card payment: the card form or, for guests, the stored cards screen. */
        fun onPaymentRequested()

        /** Stored cards screen. */
        fun onSectionReady()

        /** PayPal. */
        fun onPaymentSectionOpened()

        fun onAfterPaySelected()

        /** Gift card. */
        fun onBillingSectionShown()

        fun onBillingRequired()

        fun onCouponsOpened()

        /** Places the order. */
        fun onCouponRequested()

        /**
         * Receives the confirmation together with whether a stored card was added or picked during
         * this fragment's life.
         */
        fun onOrderConfirmed(orderConfirmation: OrderConfirmation, storedCardUsedAsPaymentMethod: Boolean)

        /** Too many failed attempts: checkout closes. */
        fun onLoadingStopped()

        fun onEditCancelled()

        /**
         * Passed true when a card, a payment label or gift card credit is present, false
         * otherwise.
         */
        fun setMenuItemEnabled(enable: Boolean)

        /**
         * The fragment passes false when it places the order and true when any viewModel.liveData
         * result arrives.
         */
        fun setButtonsEnabled(loading: Boolean)

        /** True while the session is expired; the host then shows the expiry dialog. */
        fun isBusy(): Boolean

        /**
         * Called with true whenever the view model reports non-null billing info.
         */
        fun removeAddEditAddressFragmentIfRequired(removeCreditCardFragment: Boolean)

        fun observeStoredCardResult(isGuestCheckout: Boolean): LiveData<ApiResult<*>>?
    }

    companion object {
        private const val ARG_PAY_PAL_EXPRESS = "arg_checkout_pay_pal_express"

        /**
         * The flag is only stored in the arguments under ARG_PAY_PAL_EXPRESS.
         */
        fun newInstance(isPayPalExpress: Boolean) = CheckoutFormFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_PAY_PAL_EXPRESS, isPayPalExpress) }
        }
    }

    /**
     * Null when the host does not implement the interface, and after detach, so every call goes
     * through a null-safe call.
     */
    private var listener: CheckoutFormFragmentListener? = null
    /**
     * Set to true by addNewCard and never reset, so it stays true for the rest of the fragment's
     * life.
     */
    private var storedCardUsed = false
    /**
     * Set only after an address passes the email check; placeOrder requires it from guests.
     */
    private var emailSubmitted = false

    /**
     * Scoped to the activity, so it is the same instance the host and its other fragments get for
     * this class.
     */
    private val viewModel: CheckoutViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutViewModel::class.java]
    }

    /**
     * These views and sections are set in setupWebView; the public refresh methods check
     * isInitialized because the host may call them before that.
     */
    private lateinit var shippingSection: ShippingAddressSection
    private lateinit var deliverySection: DeliveryMethodSection
    private lateinit var emailInput: EditText
    private lateinit var couponInput: EditText
    private lateinit var couponText: TextView
    private lateinit var couponButton: Button
    private lateinit var paymentText: TextView
    private lateinit var receipt: ReceiptDetailsView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the listener null, instead of throwing, when the host does not implement the
        // interface.
        listener = context as? CheckoutFormFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkout_form, container, false)

    override fun setupWebView(savedInstanceState: Bundle?) {
        val view = requireView()
        // The layout's root must be a ScrollView, otherwise this cast throws.
        val scrollView = view as ScrollView
        val shippingBinding = ButtonGridBinding.bind(view.requireViewById(R.id.shipping_section))
        // Passing this as the section listener routes the section's completed and cleared events
        // to the payment refresh below.
        shippingSection = ShippingAddressSection(scrollView, shippingBinding, null, null, this, ::onShippingClick)
        shippingBinding.thirdLayout.setOnClickListener { onShippingAddressClicked() }
        deliverySection = DeliveryMethodSection(
            scrollView,
            DetailPanelBinding.bind(view.requireViewById(R.id.delivery_section)),
            shippingSection,
            null,
            this,
            ::onDeliveryClick,
            deliveryDetailListener = { listener?.onRewardRequested() },
            defaultMethodListener = {}
        )
        // All of these views are assigned before the observers are registered, because the
        // observers call refreshPaymentSection, which uses them.
        emailInput = view.requireViewById(R.id.checkout_email)
        couponInput = view.requireViewById(R.id.checkout_coupon)
        couponText = view.requireViewById(R.id.checkout_coupon_text)
        couponButton = view.requireViewById(R.id.checkout_coupon_button)
        paymentText = view.requireViewById(R.id.checkout_payment_text)
        receipt = view.requireViewById(R.id.checkout_receipt)

        view.requireViewById<View>(R.id.checkout_email_button).setOnClickListener {
            val email = emailInput.text.toString().trim()
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.error = null
                emailSubmitted = true
                listener?.onEmailSubmitted(email, false)
            } else {
                emailInput.error = getString(R.string.checkout_email_invalid)
            }
        }
        couponButton.setOnClickListener { onCouponClicked() }
        view.requireViewById<View>(R.id.checkout_card_button).setOnClickListener { listener?.onPaymentRequested() }
        view.requireViewById<View>(R.id.checkout_stored_card_button).setOnClickListener { listener?.onSectionReady() }
        view.requireViewById<View>(R.id.checkout_gift_card_button).setOnClickListener { listener?.onBillingSectionShown() }
        view.requireViewById<View>(R.id.checkout_paypal_button).setOnClickListener { listener?.onPaymentSectionOpened() }
        view.requireViewById<View>(R.id.checkout_afterpay_button).setOnClickListener { listener?.onAfterPaySelected() }
        view.requireViewById<View>(R.id.checkout_place_order).setOnClickListener { placeOrder() }

        // Every checkout call hands back the cart, which carries the address, the totals and the payments.
        App.instance.coreSettings.cartModule.cartStateFlow.asLiveData().observe(viewLifecycleOwner) {
            // Each emission hides the loader and refreshes both sections; each refresh also
            // rebinds the receipt.
            setLoading(false)
            refreshShippingSection()
            refreshPaymentSection()
        }
        // The shipping detail is shown only while no method is selected, so a selected method
        // always wins over it.
        viewModel.getShippingDetailSource().observe(viewLifecycleOwner) { detail ->
            if (detail != null && viewModel.getSelectedShippingMethod() == null) {
                deliverySection.bindData(detail, false, false, false, false)
            }
        }
        viewModel.getShippingMethodsLiveDataValue().observe(viewLifecycleOwner) { method ->
            val detail = viewModel.getShippingMethodDetail()
            when {
                // With a method it is bound; without one the detail is bound with the second flag
                // true; with neither, nothing is rebound.
                method != null -> deliverySection.bindData(method, false, false, false, false)
                detail != null -> deliverySection.bindData(detail, true, false, false, false)
            }
        }
        // A card the checkout accepted closes the card form.
        viewModel.getBillingInfoLiveData().observe(viewLifecycleOwner) { billingInfo ->
            if (billingInfo != null) listener?.removeAddEditAddressFragmentIfRequired(true)
            refreshPaymentSection()
        }
        viewModel.getOrderConfirmationLiveData().observe(viewLifecycleOwner) { confirmation ->
            confirmation?.let {
                setLoading(false)
                listener?.onOrderConfirmed(it, storedCardUsed)
            }
        }
        // Any result re-enables the host's buttons, which placeOrder disabled.
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            listener?.setButtonsEnabled(true)
            // An order that was refused: too many attempts close checkout, another reason is shown.
            if (result is ErrorResponse && result.isCommitOrderIssue) {
                if (result.isMaxOrderAttemptsReached) {
                    listener?.onLoadingStopped()
                } else {
                    showMessage(result.errorMessage)
                }
            }
        }
        // Runs each time the view is set up, so it tracks again when the view is recreated.
        viewModel.trackCheckoutStarted()
        // Draws the current state right away, before the first emission of any source.
        refreshShippingSection()
        refreshPaymentSection()
    }

    private fun onShippingClick(view: View) {
        when (view.id) {
            // The third button scrolls to the delivery section; any other view reopens the address
            // step.
            R.id.third_button -> deliverySection.scrollTo()
            else -> onShippingAddressClicked()
        }
    }

    /**
     * The delivery section's taps: Continue (with the picked method's row) applies the method,
     * Change shows the list again, the restricted-items link opens their screen, the no-methods
     * link goes back to the address.
     */
    private fun onDeliveryClick(view: View) {
        when {
            // The item-view type is checked before the ids, so a method row always applies its
            // method.
            view is DeliveryMethodItemView -> viewModel.applyShippingMethod(view.info, agreedToTerms = true)
            view.id == R.id.second_button -> viewModel.clearSelection()
            view.id == R.id.value_one -> listener?.onRewardRequested()
            else -> onShippingAddressClicked()
        }
    }

    override fun onSectionCompleted(section: CheckoutSection) {
        refreshPaymentSection()
    }

    override fun onSectionCleared(section: CheckoutSection) {
        refreshPaymentSection()
    }

    private fun onShippingAddressClicked() {
        // The section is recorded before the host opens the address screen.
        viewModel.setCheckoutSection(CheckoutSections.SHIPPING_ADDRESS)
        if (viewModel.isSignedIn()) listener?.onAddressRequested() else listener?.onDismissed()
    }

    /** Applies the coupon typed in, or removes the one applied; a refused code is shown. */
    private fun onCouponClicked() {
        // With a coupon applied the button removes it, whatever is typed.
        if (viewModel.getCart().discounts?.couponCode != null) {
            viewModel.clearCoupon()
            return
        }
        val code = couponInput.text.toString().trim()
        // An empty field does nothing.
        if (code.isEmpty()) return
        // Each tap registers a new observer; an error shows on the field, and success clears the
        // field.
        viewModel.applyCouponWithResult(code).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ErrorResponse -> couponInput.error = result.errorMessage
                is Throwable -> couponInput.error = result.message
                else -> couponInput.text = null
            }
        }
    }

    /**
     * Orders only with a shipping address, a delivery method, a guest's email and a payment; an
     * expired session stops here and the host shows its dialog.
     */
    private fun placeOrder() {
        // Without a host listener nothing happens.
        val listener = listener ?: return
        val cart = viewModel.getCart()
        // Gift cards cover the order when their sum reaches the total: cards of 2500 and 1000 make
        // 3500, which covers a total of 3000, so no other payment is needed.
        val paidByGiftCards = (cart.discounts?.giftCards?.sumOf { it.amount } ?: 0) >= cart.total
        // Only the first missing step is handled per tap: an address, then a delivery method, then
        // a guest's email, then a payment.
        when {
            viewModel.getShippingAddress() == null -> onShippingAddressClicked()
            viewModel.getSelectedShippingMethod() == null -> deliverySection.scrollTo()
            !viewModel.isSignedIn() && !emailSubmitted -> {
                emailInput.error = getString(R.string.checkout_email_invalid)
                emailInput.requestFocus()
            }
            viewModel.getPaymentMethod() == null && viewModel.getBillingInfo() == null && !paidByGiftCards ->
                listener.onPaymentRequested()
            !listener.isBusy() -> {
                // The buttons stay disabled until viewModel.liveData delivers a result.
                listener.setButtonsEnabled(false)
                listener.onCouponRequested()
            }
        }
    }

    fun refreshShippingSection() {
        // Before setupWebView there is nothing to bind.
        if (!::shippingSection.isInitialized) return
        val address = viewModel.getShippingAddress()
        // A null address is bound too, which shows the section empty.
        shippingSection.bind(address, false, false, false, false)
        if (address != null) viewModel.updateDefaultAddress()
        requireView().requireViewById<View>(R.id.email_section).visibility =
            if (viewModel.isSignedIn()) View.GONE else View.VISIBLE
        refreshTotals()
    }

    fun refreshPaymentSection() {
        // Before setupWebView there is nothing to bind.
        if (!::paymentText.isInitialized) return
        val cart = viewModel.getCart()
        // Amounts are always formatted as US currency, whatever the device locale.
        val currency = NumberFormat.getCurrencyInstance(Locale.US)
        // The view model's billing card is preferred over the cart's payment group; either gives
        // its last four digits, such as 1234 for a number ending 1234.
        val card = viewModel.getBillingInfo()?.number?.takeLast(4) ?: cart.paymentGroup?.cardNumber?.takeLast(4)
        val giftCards = cart.discounts?.giftCards?.sumOf { it.amount } ?: 0
        val label = viewModel.getPaymentLabel()
        val method = when {
            card != null -> getString(R.string.checkout_card_ending, card)
            label.isNotEmpty() -> label
            else -> null
        }
        // Gift card amounts are divided by 100, so 1250 shows as $12.50; with a card as well, the
        // text names both the gift cards and the remaining method.
        paymentText.text = when {
            giftCards > 0 && method != null ->
                getString(R.string.checkout_pays_remaining, getString(R.string.checkout_gift_cards_paid, currency.format(giftCards / 100.0)), method)
            giftCards > 0 -> getString(R.string.checkout_gift_cards_paid, currency.format(giftCards / 100.0))
            method != null -> method
            else -> getString(R.string.checkout_no_payment)
        }
        val coupon = cart.discounts?.couponCode
        couponText.visibility = if (coupon != null) View.VISIBLE else View.GONE
        couponText.text = coupon?.let { getString(R.string.checkout_coupon_applied, it) }
        couponInput.visibility = if (coupon != null) View.GONE else View.VISIBLE
        couponButton.setText(if (coupon != null) R.string.checkout_coupon_remove else R.string.checkout_coupon_apply)
        // Enabled as soon as any payment or gift card credit exists.
        listener?.setMenuItemEnabled(method != null || giftCards > 0)
        refreshTotals()
    }

    private fun refreshTotals() {
        receipt.bindCart(viewModel.getCart(), false, true)
    }

    /**
     * A card just added on the stored cards screen pays with the CVV that was entered there.
     */
    fun addNewCard(cardId: String, cardCvv: String) {
        // Set before the call, so it stays true even when the call fails.
        storedCardUsed = true
        // An error is shown in a dialog; the payment text is refreshed in either case.
        viewModel.addStoredCard(cardId, cardCvv).observe(viewLifecycleOwner) { result ->
            if (result is ErrorResponse) showMessage(result.errorMessage)
            refreshPaymentSection()
        }
    }

    /**
     * A stored card pays once its CVV is entered.
     */
    fun selectStoredCard(card: StoredCard) {
        // A card without an id cannot be used, so no dialog opens.
        val cardId = card.id ?: return
        val input = EditText(requireContext()).apply {
            // Numeric input that is masked like a password.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setHint(R.string.checkout_cvv_hint)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.checkout_card_ending, card.cardNumber?.takeLast(4) ?: ""))
            .setView(input)
            .setPositiveButton(R.string.checkout_use_card) { _, _ ->
                val cvv = input.text.toString().trim()
                // An empty CVV closes the dialog without adding the card.
                if (cvv.isNotEmpty()) addNewCard(cardId, cvv)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showMessage(message: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
