/*
 * Renders an order-summary panel with item count, subtotal, shipping or pickup, tax, total,
 * discounts, loyalty savings, gift cards and an optional cancellation notice, with every amount
 * formatted as US currency. Two XML flags are read once at construction. Those flags,
 * setCheckOutView and displayCancellationInfo decide whether the preorder note and cancellation
 * block appear, so set them before updateSummary runs. bindCart turns a Cart's cent amounts into
 * dollars and passes them to updateSummary for the shared rows. It then fills the discount,
 * loyalty and gift card rows itself.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import databinding.ReceiptDetailsBinding
import app.res.LayoutResources
import app.res.PluralResources
import app.res.ResourceIds
import app.res.StringResources
import app.res.StyleableRes
import app.ui.setBoldTypeface
import app.util.ext.DateUtils
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartGiftCard
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class ReceiptDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ReceiptDetailsBinding

    /**
     * Comes from the preorder-note attribute; together with checkOut it lets updateSummary show
     * the preorder note for preorders.
     */
    private var preorderNoteEnabled = false
    private var checkOut = false
    /**
     * Read on each updateSummary call; when true and the order is not a preorder, the cancellation
     * block is shown.
     */
    var displayCancellationInfo: Boolean = false

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        binding = ReceiptDetailsBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
        // Flags missing from XML default to false, and the finally block recycles the TypedArray
        // even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.receiptDetailsView, 0, 0)
        try {
            checkOut = typedArray.getBoolean(StyleableRes.receiptDetailsViewCheckOut, false)
            preorderNoteEnabled = typedArray.getBoolean(StyleableRes.receiptDetailsViewPreorderNote, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Amounts here are already in dollars, not cents.
     */
    fun updateSummary(itemQuantity: Int, shippingCost: Double, taxCost: Double, subtotal: Double, total: Double, isBopis: Boolean = false, isStoreModePickUpPurchaseDetails: Boolean = false, isPreorder: Boolean = false, cancellationDate: Long? = null) {
        // Pickup orders display no shipping charge whatever shippingCost holds.
        val shipping = if (isBopis) 0.0 else shippingCost
        context?.let {
            val quantityString = it.resources.getQuantityString(PluralResources.itemCount, itemQuantity, itemQuantity)
            binding.quantityText.text  = String.format(quantityString)

            binding.shippingLabel.text = if (isBopis) it.getString(StringResources.pickUpLabel) else it.getString(StringResources.shippingLabel)

            // Store-mode pickup overrides the label and value set just above, even when isBopis is
            // false.
            if (isStoreModePickUpPurchaseDetails) {
                binding.shippingLabel.text  = it.getString(StringResources.pickUpLabel)
                binding.shippingValue.text = it.getString(StringResources.noShippingCost)
            } else {
                binding.shippingValue.text  = if (shipping > 0) NumberFormat.getCurrencyInstance(Locale.US).format(shipping) else it.getString(StringResources.noShippingCost)
            }

            // A zero or negative tax shows the no-tax string instead of a currency amount.
            binding.taxValue.text  = if (taxCost > 0) NumberFormat.getCurrencyInstance(Locale.US)
                .format(taxCost) else it.getString(StringResources.noTaxValue)
        }
        binding.subtotalText.text = NumberFormat.getCurrencyInstance(Locale.US).format(subtotal)
        
        // Subtract BOPIS fees from the total cost
        @Suppress("NAME_SHADOWING")
        val total = if (isBopis) total - shippingCost else total

        // For example, total 25.0 with shippingCost 5.0 and isBopis true displays $20.00.
        binding.totalValue.text = NumberFormat.getCurrencyInstance(Locale.US).format(total)

        // Preorder note visibility
        if ((checkOut || preorderNoteEnabled) && isPreorder) {
            // The note appears only for preorders in a checkout or note-enabled view, and the
            // total label switches to the preorder wording with it.
            binding.preorderNote.preorderNoteContainer.visibility = View.VISIBLE
            binding.preorderMessage.setText(StringResources.preorderTotalLabel)
        } else {
            binding.preorderNote.preorderNoteContainer.visibility = View.GONE
            binding.preorderMessage.setText(StringResources.totalLabel)
        }
        // These rows are only ever hidden here, so a later call without store mode leaves them
        // hidden.
        if (isStoreModePickUpPurchaseDetails) {
            binding.shippingLine.visibility = View.GONE
            binding.taxLine.visibility = View.GONE
            binding.feesLine.visibility = View.GONE
            binding.handlingLine.visibility = View.GONE
        }

        if (displayCancellationInfo && !isPreorder) {
            // A null cancellationDate shows the unavailable text and hides the cancel link.
            val cancelDate: Date? = cancellationDate?.let { Date(it) }

            binding.cancelInfo.cancellationInfoContainer.visibility = View.VISIBLE

            binding.cancelInfo.textViewCancellationInfo.text = String.format(
                context.getString(StringResources.cancellationInfoFormat),
                cancelDate?.let { date ->
                    DateUtils.format(date, context.getString(StringResources.cancellationDatePattern)) ?: context.getString(StringResources.cancellationDateUnavailable)
                } ?: context.getString(StringResources.cancellationDateUnavailable)
            )
            // The cancel link is bolded only while the cancellation date is still in the future; a
            // past or missing date hides it.
            cancelDate?.let { date ->
                if (Date().before(date)) {
                    binding.cancelInfo.textViewCancelOrder.setBoldTypeface()
                } else {
                    binding.cancelInfo.textViewCancelOrder.visibility = View.GONE
                }
            } ?: run {
                binding.cancelInfo.textViewCancelOrder.visibility = View.GONE
            }
        } else {
            binding.cancelInfo.cancellationInfoContainer.visibility = View.GONE
        }

        // Each row's description joins its label and value so accessibility services read it as
        // one phrase; this runs last so it picks up the texts set above.
        binding.itemsRow.contentDescription = "${binding.quantityText.text} ${binding.subtotalText.text}"
        binding.shippingRow.contentDescription = "${binding.shippingLabel.text} ${binding.shippingValue.text}"
        binding.discountRow.contentDescription = "${binding.discountLabel.text} ${binding.discountValue.text}"
        binding.loyaltyRow.contentDescription = "${binding.loyaltyLabel.text} ${binding.loyaltyValue.text}"
        binding.taxRow.contentDescription = "${binding.taxLabel.text} ${binding.taxValue.text}"
        binding.storeCreditRow.contentDescription = "${binding.storeCreditLabel.text} ${binding.storeCreditValue.text}"
        binding.totalRow.contentDescription = "${binding.preorderMessage.text} ${binding.totalValue.text}"
    }

    /**
     * updateSummary must run before the discount and loyalty rows are filled, because their
     * visibility is set only here.
     */
    fun bindCart(cart: Cart, isBopis: Boolean, isLoyaltyMemberOrGuest: Boolean) {
        val itemQuantity = cart.itemCount
        // Cart amounts are in cents: 1999 becomes 19.99. A missing price or tax block gives 0.0 for
        // subtotal, shipping and tax.
        val subtotal = (cart.priceInfo?.subtotal ?: 0) / 100.0
        val shippingCost = (cart.priceInfo?.shipping ?: 0) / 100.0
        val taxTotal = (cart.taxPriceInfo?.taxCents ?: 0) / 100.0
        val totalCost = cart.total / 100.0
        // Discount and loyalty stay in cents here and are divided by 100 only when displayed.
        val discountTotal = (cart.discounts?.totalCents ?: 0)
        val loyaltyTotal = (cart.discounts?.rewardValue ?: 0)
        cart.priceInfo?.discount
        val giftCards = cart.discounts?.giftCards

        // Update basic summary
        updateSummary(
            itemQuantity = itemQuantity,
            subtotal = subtotal,
            shippingCost = shippingCost,
            taxCost = taxTotal,
            total = totalCost,
            isBopis = isBopis,
            isPreorder = cart.isPreorder == true
        )

        // Discounts
        if (discountTotal > 0) {
            binding.discountRow.visibility = VISIBLE
            // Negated so the row reads as a deduction: 1500 cents shows as -$15.00.
            val value = -discountTotal / 100.0
            binding.discountValue.text = NumberFormat.getCurrencyInstance(Locale.US).format(value)
        } else {
            binding.discountRow.visibility = GONE
        }

        // Loyalty
        if (loyaltyTotal > 0) {
            binding.loyaltyRow.visibility = VISIBLE
            // Set loyalty label
            val label = if (isLoyaltyMemberOrGuest) "${context?.getString(StringResources.loyaltyMemberDiscountLabel)}:" else "${context?.getString(StringResources.loyaltyDiscountLabel)}:"
            binding.loyaltyLabel.text = label
            // Set loyalty value
            binding.loyaltyValue.text = NumberFormat.getCurrencyInstance(Locale.US).format(-loyaltyTotal / 100.0)
        } else {
            binding.loyaltyRow.visibility = GONE
        }

        // Gift cards
        val giftCardsContainer: ViewGroup = binding.giftCardsContainer
        // Cleared first so that rebinding a cart does not stack gift card rows from earlier calls.
        giftCardsContainer.removeAllViews()
        giftCards?.forEach { gc ->
            gc.run {
                // Each gift card gets its own inflated row; its cent amount is shown negated, so
                // 2500 becomes -$25.00.
                val container = LayoutInflater.from(context).inflate(LayoutResources.giftCardItem, null)
                giftCardsContainer.addView(container)
                val giftCardAmount = container.findViewById<TextView>(ResourceIds.giftCardAmount)
                giftCardAmount?.text = NumberFormat.getCurrencyInstance(Locale.US).format(-(amount / 100.0))
            }
        }
    }

    fun setCancelLinkClickListener(clickListener: OnClickListener) {
        // The link is only visible when the cancellation block shows a future date, so the
        // listener fires only in that case.
        binding.cancelInfo.textViewCancelOrder.setOnClickListener(clickListener)
    }
    fun setCheckOutView(checkOutView: Boolean) {
        // Takes effect on the next updateSummary or bindCart call and does not refresh views
        // already shown.
        checkOut = checkOutView
    }
}
