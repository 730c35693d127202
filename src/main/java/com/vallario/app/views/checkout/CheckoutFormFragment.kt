package com.vallario.app.views.checkout

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseFragment
import app.network2.ApiResult
import checkout.CheckoutViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.coreandroid.models.CheckoutSections
import com.vallario.coreandroid.models.OrderConfirmation
import com.vallario.coreandroid.models.cards.StoredCard
import res.R
import java.text.NumberFormat
import java.util.Locale

/**
 * The checkout form: shipping address, delivery method, guest email, payment and totals, with the
 * place-order button. Each step is handed to the host through [CheckoutFormFragmentListener]; the
 * state comes from the activity's [CheckoutViewModel].
 */
class CheckoutFormFragment : BaseFragment() {

    interface CheckoutFormFragmentListener {
        /** Signed-in shoppers pick a saved address. */
        fun onAddressRequested()

        /** Guests enter a new shipping address. */
        fun onDismissed()

        /** Shows the items the chosen delivery method cannot ship. */
        fun onRewardRequested()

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

        fun onOrderConfirmed(orderConfirmation: OrderConfirmation, storedCardUsedAsPaymentMethod: Boolean)

        /** Too many failed attempts: checkout closes. */
        fun onLoadingStopped()

        fun onEditCancelled()

        fun setMenuItemEnabled(enable: Boolean)

        fun setButtonsEnabled(loading: Boolean)

        /** True while the session is expired; the host then shows the expiry dialog. */
        fun isBusy(): Boolean

        fun removeAddEditAddressFragmentIfRequired(removeCreditCardFragment: Boolean)

        fun observeStoredCardResult(isGuestCheckout: Boolean): LiveData<ApiResult<*>>?
    }

    companion object {
        private const val ARG_PAY_PAL_EXPRESS = "arg_checkout_pay_pal_express"

        fun newInstance(isPayPalExpress: Boolean) = CheckoutFormFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_PAY_PAL_EXPRESS, isPayPalExpress) }
        }
    }

    private var listener: CheckoutFormFragmentListener? = null
    private var storedCardUsed = false

    private val viewModel: CheckoutViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutViewModel::class.java]
    }

    private lateinit var form: LinearLayout
    private lateinit var addressText: TextView
    private lateinit var deliveryText: TextView
    private lateinit var restrictionsButton: Button
    private lateinit var emailInput: EditText
    private lateinit var emailButton: Button
    private lateinit var paymentText: TextView
    private lateinit var totalText: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? CheckoutFormFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addressText = TextView(context)
        deliveryText = TextView(context)
        restrictionsButton = Button(context).apply { setText(R.string.checkout_restricted_items) }
        emailInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setHint(R.string.checkout_email_hint)
        }
        emailButton = Button(context).apply { setText(R.string.checkout_email_submit) }
        paymentText = TextView(context)
        totalText = TextView(context)

        form.addView(header(context, R.string.checkout_shipping_address))
        form.addView(addressText)
        form.addView(button(context, R.string.checkout_change) { onShippingAddressClicked() })
        form.addView(header(context, R.string.checkout_delivery_method))
        form.addView(deliveryText)
        form.addView(restrictionsButton)
        form.addView(emailInput)
        form.addView(emailButton)
        form.addView(header(context, R.string.checkout_payment))
        form.addView(paymentText)
        form.addView(button(context, R.string.checkout_pay_card) { listener?.onPaymentRequested() })
        form.addView(button(context, R.string.checkout_pay_stored_card) { listener?.onSectionReady() })
        form.addView(button(context, R.string.checkout_pay_paypal) { listener?.onPaymentSectionOpened() })
        form.addView(button(context, R.string.checkout_pay_afterpay) { listener?.onAfterPaySelected() })
        form.addView(button(context, R.string.checkout_pay_gift_card) { listener?.onBillingSectionShown() })
        form.addView(totalText)
        form.addView(button(context, R.string.checkout_place_order) { placeOrder() })
        return ScrollView(context).apply { addView(form) }
    }

    private fun header(context: Context, textId: Int) = TextView(context).apply { setText(textId) }

    private fun button(context: Context, textId: Int, onClick: () -> Unit) = Button(context).apply {
        setText(textId)
        setOnClickListener { onClick() }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        restrictionsButton.setOnClickListener { listener?.onRewardRequested() }
        emailButton.setOnClickListener {
            val email = emailInput.text.toString().trim()
            if (email.isNotEmpty()) listener?.onEmailSubmitted(email, false)
        }
        viewModel.getShippingMethodsLiveDataValue().observe(viewLifecycleOwner) { refreshShippingSection() }
        viewModel.getBillingInfoLiveData().observe(viewLifecycleOwner) { refreshPaymentSection() }
        viewModel.getOrderConfirmationLiveData().observe(viewLifecycleOwner) { confirmation ->
            confirmation?.let { listener?.onOrderConfirmed(it, storedCardUsed) }
        }
        // Any response of the view model (a saved card, an applied payment) may change the form.
        viewModel.liveData.observe(viewLifecycleOwner) {
            refreshShippingSection()
            refreshPaymentSection()
        }
        viewModel.trackCheckoutStarted()
        refreshShippingSection()
        refreshPaymentSection()
    }

    private fun onShippingAddressClicked() {
        viewModel.setCheckoutSection(CheckoutSections.SHIPPING_ADDRESS)
        if (viewModel.isSignedIn()) listener?.onAddressRequested() else listener?.onDismissed()
    }

    /**
     * Orders only with a shipping address and a payment; an expired session stops here and the
     * host shows its dialog.
     */
    private fun placeOrder() {
        val listener = listener ?: return
        when {
            viewModel.getShippingAddress() == null -> onShippingAddressClicked()
            viewModel.getPaymentMethod() == null && viewModel.getBillingInfo() == null -> listener.onPaymentRequested()
            !listener.isBusy() -> {
                listener.setButtonsEnabled(false)
                listener.onCouponRequested()
            }
        }
    }

    fun refreshShippingSection() {
        if (!::addressText.isInitialized) return
        val address = viewModel.getShippingAddress()
        addressText.text = address?.let {
            listOfNotNull(
                listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                it.getStreetAddress(),
                listOfNotNull(it.city, it.state, it.postalCode).joinToString(" ")
            ).filter { line -> line.isNotBlank() }.joinToString("\n")
        } ?: getString(R.string.checkout_no_address)
        deliveryText.text = viewModel.getSelectedShippingMethod()?.name ?: getString(R.string.checkout_no_delivery_method)
        restrictionsButton.visibility = if (viewModel.getItemRestrictions().isEmpty()) View.GONE else View.VISIBLE
        val guest = !viewModel.isSignedIn()
        emailInput.visibility = if (guest) View.VISIBLE else View.GONE
        emailButton.visibility = if (guest) View.VISIBLE else View.GONE
        refreshTotal()
    }

    fun refreshPaymentSection() {
        if (!::paymentText.isInitialized) return
        val billingInfo = viewModel.getBillingInfo()
        val label = viewModel.getPaymentLabel()
        paymentText.text = when {
            billingInfo != null -> getString(R.string.checkout_card_ending, billingInfo.number.takeLast(4))
            label.isNotEmpty() -> label
            else -> getString(R.string.checkout_no_payment)
        }
        listener?.setMenuItemEnabled(billingInfo != null || label.isNotEmpty())
        refreshTotal()
    }

    private fun refreshTotal() {
        val total = viewModel.getCart().priceInfo?.total ?: return
        totalText.text = getString(
            R.string.checkout_total,
            NumberFormat.getCurrencyInstance(Locale.US).format(total / 100.0)
        )
    }

    /**
     * A card just added on the stored cards screen pays with the CVV that was entered there.
     */
    fun addNewCard(cardId: String, cardCvv: String) {
        storedCardUsed = true
        viewModel.addStoredCard(cardId, cardCvv).observe(viewLifecycleOwner) { refreshPaymentSection() }
    }

    /**
     * A stored card pays once its CVV is entered.
     */
    fun selectStoredCard(card: StoredCard) {
        val cardId = card.id ?: return
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setHint(R.string.checkout_cvv_hint)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.checkout_card_ending, card.cardNumber?.takeLast(4) ?: ""))
            .setView(input)
            .setPositiveButton(R.string.checkout_use_card) { _, _ ->
                val cvv = input.text.toString().trim()
                if (cvv.isNotEmpty()) addNewCard(cardId, cvv)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
