/*
 * Shows one delivery option row on a product page, either shipping to an address or in-store
 * pickup (BOPIS), inside a LinearLayout. The layout is inflated once in init, and the XML
 * attributes are then applied through the same property setters callers use later, so each
 * assignment rewrites the bound views at once. The name and cost text come from getMethodName and
 * getMethodCost, which read shippingMethod, freeShipping and stockLevel. Stock label visibility
 * also depends on store. Taps only forward to the nullable callbacks; the view never toggles
 * checked by itself.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.ProductDetailShippingBinding
import app.res.ColorResources as ColorStringIds
import app.res.StringResources
import app.res.StyleableRes
import app.ui.setBoldTypeface

class ProductDetailShippingMethod @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Ordinals are the integers the shippingMethod XML attribute maps to: 0 is
         * SHIPPING_TO_ADDRESS and 1 is BOPIS.
         */
        enum class ShippingMethod {
            SHIPPING_TO_ADDRESS,
            BOPIS
        }

        /**
         * SOLD_OUT and NONE both hide the stock label; the other three show text with a color.
         */
        enum class StockLevel {
            LOW_STOCK,
            OUT_OF_STOCK,
            IN_STOCK,
            SOLD_OUT,
            NONE
        }
    }

    val binding: ProductDetailShippingBinding
    /**
     * Invoked when the store name is tapped.
     */
    var onStoreClick: (() -> Unit)? = null
    /**
     * Invoked on every assignment to checked, including the one made in init and assignments that
     * repeat the same value.
     */
    var onIsCheckedChanged: ((Boolean) -> Unit)? = null
    /**
     * Receives the checked state as it stands at the tap; this view does not change it.
     */
    var onClickListener: ((Boolean) -> Unit)? = null

    /**
     * The setter hides the store name for address shipping and refreshes the name and cost. It
     * does not recompute stock label visibility, so stockLevel must be set again after a method
     * change for that label to follow the new method.
     */
    var shippingMethod: ShippingMethod = ShippingMethod.SHIPPING_TO_ADDRESS
        set(value) {
            field = value
            binding.storeNameTextView.visibility =
                when (value) {
                    ShippingMethod.SHIPPING_TO_ADDRESS -> View.GONE
                    ShippingMethod.BOPIS -> View.VISIBLE
                }
            binding.methodNameTextView.text = getMethodName()
            binding.methodCostTextView.text = getMethodCost()
        }

    /**
     * In the LOW_STOCK, OUT_OF_STOCK and IN_STOCK branches the label shows for address shipping,
     * but for BOPIS only once a store is set. Example: BOPIS, store null, LOW_STOCK leaves the
     * label GONE. Assigning stockLevel alone does not refresh the BOPIS cost text, even though
     * that text depends on it.
     */
    var stockLevel: StockLevel = StockLevel.OUT_OF_STOCK
        set(value) {
            field = value
            when (value) {
                StockLevel.LOW_STOCK -> {
                    binding.stockLevelTextView.text = context.getString(
                        StringResources.lowStock)
                    binding.stockLevelTextView.visibility =
                        if (shippingMethod == ShippingMethod.SHIPPING_TO_ADDRESS || (shippingMethod == ShippingMethod.BOPIS && store != null) )
                            View.VISIBLE
                        else
                            View.GONE
                    binding.stockLevelTextView.setTextColor(
                        ContextCompat.getColor(context,
                            ColorStringIds.stockWarning))
                }
                StockLevel.OUT_OF_STOCK -> {
                    binding.stockLevelTextView.text = context.getString(
                        StringResources.outOfStock)
                    binding.stockLevelTextView.visibility =
                        if (shippingMethod == ShippingMethod.SHIPPING_TO_ADDRESS || (shippingMethod == ShippingMethod.BOPIS && store != null) )
                            View.VISIBLE
                        else
                            View.GONE
                    binding.stockLevelTextView.setTextColor(
                        ContextCompat.getColor(context,
                            ColorStringIds.stockWarning))
                }
                StockLevel.IN_STOCK -> {
                    binding.stockLevelTextView.text = context.getString(
                        StringResources.inStock)
                    binding.stockLevelTextView.visibility =
                        if (shippingMethod == ShippingMethod.SHIPPING_TO_ADDRESS || (shippingMethod == ShippingMethod.BOPIS && store != null) )
                            View.VISIBLE
                        else
                            View.GONE
                    binding.stockLevelTextView.setTextColor(
                        ContextCompat.getColor(context,
                            ColorStringIds.stockAvailable))
                }
                // No color is set here; the previous text color stays on the hidden label.
                StockLevel.SOLD_OUT -> {
                    binding.stockLevelTextView.text = ""
                    binding.stockLevelTextView.visibility = View.GONE
                }
                StockLevel.NONE -> {
                    binding.stockLevelTextView.text = ""
                    binding.stockLevelTextView.visibility = View.GONE
                }
            }
        }

    /**
     * The cost view always shows for BOPIS. For address shipping it shows only when shipping is
     * free, because the cost text is empty otherwise.
     */
    var freeShipping = false
        set(value) {
            field = value
            binding.methodNameTextView.text = getMethodName()
            binding.methodCostTextView.text = getMethodCost()
            binding.methodCostTextView.visibility =
                when (shippingMethod) {
                    ShippingMethod.BOPIS -> View.VISIBLE
                    ShippingMethod.SHIPPING_TO_ADDRESS -> if (value) View.VISIBLE else View.GONE
                }
        }

    /**
     * The callback fires before the check button is updated, so it cannot read the new state from
     * the button.
     */
    var checked = false
        set(value) {
            field = value
            onIsCheckedChanged?.invoke(value)
            binding.checkButton.isChecked = value
        }

    /**
     * The setter enables or disables the root, container and check button together, then recolors
     * the name and cost text.
     */
    var active = true
        set(value) {
            field = value
            binding.root.isEnabled = value
            binding.methodContainer.isEnabled = value
            binding.checkButton.isEnabled = value
            binding.methodCostTextView.text = getMethodCost()

            if (value) {
                val activeColor = ContextCompat.getColor(context,
                    ColorStringIds.activeText)
                binding.methodNameTextView.setTextColor(activeColor)
                binding.methodCostTextView.setTextColor(activeColor)
            } else {
                val inactiveColor = ContextCompat.getColor(context,
                    ColorStringIds.inactiveText)
                binding.methodNameTextView.setTextColor(inactiveColor)
                binding.methodCostTextView.setTextColor(inactiveColor)
            }
        }
    /**
     * The assignment is ignored, with the field unchanged, unless shippingMethod is already BOPIS.
     * A null store shows the select-store prompt and hides the stock label. A non-null store shows
     * its name and makes the stock label visible whatever stockLevel is.
     */
    var store : String? = null
        set(value) {
            if (shippingMethod == ShippingMethod.BOPIS) {
                field = value
                if (value == null) {
                    binding.storeNameTextView.text = context.getString(
                        StringResources.selectStore)
                    binding.methodCostTextView.visibility = View.VISIBLE
                    binding.stockLevelTextView.visibility = View.GONE
                } else {
                    binding.storeNameTextView.text = value
                    binding.methodCostTextView.visibility = View.VISIBLE
                    binding.stockLevelTextView.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Attribute order matters: shippingMethod first, because store and the cost text depend on it;
     * store last, so it can reveal a stock label hidden while store was null.
     */
    init {
        binding =
            ProductDetailShippingBinding.inflate(LayoutInflater.from(context),
                this, true)

        binding.storeNameTextView.setBoldTypeface()

        binding.storeNameTextView.setOnClickListener {
            onStoreClick?.invoke()
        }
        binding.methodContainer.setOnClickListener {
            onClickListener?.invoke(checked)
        }

        // No default style attribute or resource is passed, so only values written on the XML tag
        // itself are read.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.ProductDetailShippingMethod,
            0, 0).apply {
            try {
                // An out-of-range integer falls back to BOPIS through getOrNull. Example: 5 gives
                // null, then BOPIS.
                shippingMethod =
                    ShippingMethod.values().getOrNull(
                        getInteger(
                            StyleableRes.ProductDetailShippingMethod_shippingMethod, ShippingMethod.BOPIS.ordinal)
                    ) ?: ShippingMethod.BOPIS
                // An out-of-range integer falls back to OUT_OF_STOCK.
                stockLevel =
                    StockLevel.values().getOrNull(
                        getInteger(
                            StyleableRes.ProductDetailShippingMethod_shippingMethod, StockLevel.OUT_OF_STOCK.ordinal))
                        ?: StockLevel.OUT_OF_STOCK

                // freeShipping and active are set after stockLevel, and each recomputes the cost
                // text, so the BOPIS cost reflects the stock level read above.
                freeShipping = getBoolean(
                    StyleableRes.ProductDetailShippingMethod_freeShipping, false)
                checked = getBoolean(
                    StyleableRes.ProductDetailShippingMethod_checked, false)
                active = getBoolean(
                    StyleableRes.ProductDetailShippingMethod_active, true)
                store = getString(StyleableRes.ProductDetailShippingMethod_store)
            } finally {
                // Recycling in finally returns the TypedArray even if a setter throws.
                recycle()
            }
        }
    }

    /**
     * BOPIS shows "unavailable" only for OUT_OF_STOCK; SOLD_OUT and NONE still show free pickup.
     * Address shipping yields an empty string unless freeShipping is set.
     */
    private fun getMethodCost(): String = when (shippingMethod) {
        ShippingMethod.SHIPPING_TO_ADDRESS -> {
            if (freeShipping)
                context.getString(StringResources.shippingFree)
            else
                ""
        }
        ShippingMethod.BOPIS -> {
            val resId = if (stockLevel == StockLevel.OUT_OF_STOCK)
                StringResources.pickupUnavailable
            else
                StringResources.pickupFree
            context.getString(resId)
        }
    }

    /**
     * Depends only on shippingMethod.
     */
    private fun getMethodName(): String =
        when (shippingMethod) {
            ShippingMethod.SHIPPING_TO_ADDRESS -> {
                context.getString(
                    StringResources.shipToAddress)
            }
            ShippingMethod.BOPIS -> {
                context.getString(StringResources.pickUpInStore)
            }
        }
}
