/*
 * Binds one product row of an outfit list: an image, styled title, brand and price text, a shop
 * label or button, and a see-more toggle that opens a horizontal row of replacement items. bind is
 * the entry point; it takes every style value from ProductListConfig and runs the label helpers,
 * then the shop styling, the see-more state and finally the placement of the shop and see-more
 * views. Expansion is not kept in the holder but in ExpandedItemStatus, keyed by the outfit's
 * requestId and the adapter position, so bind and toggleSeeMoreOptions both read and write that
 * shared record. Picking a replacement rebinds the row with the chosen item and reports the swap
 * through the companion-held IReplacement, which confirmIReplacement must set before any pick.
 */
package com.melrifen.ui.viewholder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.R
import com.melrifen.ui.ReplacementRowView
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.model.PriceStrikeThrough
import com.melrifen.ui.model.ProductListConfig
import com.melrifen.ui.model.ShopViewPosition
import com.melrifen.ui.model.ShopViewType
import com.melrifen.ui.model.TitleTextTransform
import com.melrifen.ui.utils.ExpandedItemStatus
import com.melrifen.ui.utils.ReplacementListener
import com.melrifen.ui.utils.Visibility

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class ProductListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imgItem: AppCompatImageView = view.findViewById(R.id.imgItem)
    private val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
    private val tvBrand: AppCompatTextView = view.findViewById(R.id.tvBrand)
    private val tvSalePrice: AppCompatTextView = view.findViewById(R.id.tvSalePrice)
    val tvViewMoreLess: AppCompatTextView = view.findViewById(R.id.tvViewMoreLess)
    private val tvShop: AppCompatTextView = view.findViewById(R.id.tvShop)
    val rvReplacements: ReplacementRowView =
        view.findViewById(R.id.rvReplacement)
    private val replacementsContainer: View =
        view.findViewById(R.id.replacementsContainer)
    val itemLayout: LinearLayoutCompat = view.findViewById(R.id.itemLayout)
    /**
     * The RecyclerView inside the replacement row; the only setting made on it here is its
     * horizontal scrollbar flag, from config.showScrollBar.
     */
    private val rvReplacementRow: RecyclerView =
        rvReplacements.findViewById(R.id.recyclerReplacement)
    private val itemDividerView: View = view.findViewById(R.id.itemDivider)
    private val replacementDivider: View =
        view.findViewById(R.id.dividerReplacements)

    /**
     * iReplacement lives in the companion, so one listener is shared by every holder and each call
     * to confirmIReplacement replaces it for all of them; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var iReplacement: IReplacement
        fun confirmIReplacement(iReplacement: IReplacement) {
            this.iReplacement = iReplacement
        }
    }

    fun bind(
        outfit: Outfit,
        displayedItem: DisplayedItem?,
        productListConfig: ProductListConfig,
        expandedItemStatus: ExpandedItemStatus
    ) {
        // When displayedItem is null the image load still runs with a null model, but the title,
        // brand and price helpers below are skipped, so a recycled holder keeps whatever those
        // views showed last.
        Glide.with(imgItem)
            .load(displayedItem?.imageUrl)
            .into(imgItem)

        displayedItem?.let { titleLabelConfig(it, productListConfig) }
        displayedItem?.let { brandLabelConfig(it, productListConfig) }
        displayedItem?.let { salePriceLabelConfig(it, productListConfig) }
        shopConfig(productListConfig)
        seeMoreOptionsConfig(outfit, displayedItem, productListConfig, expandedItemStatus)
        // This step replaces the layout params of both tvShop and tvViewMoreLess on every bind, so
        // their placement always follows the current shop style.
        shopAndSeeMoreOptionsGravity(productListConfig)
        // Both dividers take the same background resource, so the row divider and the
        // replacement-area divider always share one color.
        itemDividerView.setBackgroundResource(productListConfig.itemDividerColor)
        replacementDivider.setBackgroundResource(productListConfig.itemDividerColor)
    }

    private fun shopAndSeeMoreOptionsGravity(config: ProductListConfig) {
        // A text shop view uses its configured position, while a button is always placed on the
        // right.
        val position = when (val shopView = config.shop) {
            is ShopViewType.Text -> {
                shopView.position.value
            }
            is ShopViewType.Button -> {
                ShopViewPosition.RIGHT.value
            }
        }
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = position
        tvShop.layoutParams = layoutParams

        // The see-more view goes to the side opposite the shop view: a left shop puts it on the
        // right, and any other gravity, including right, puts it on the left.
        if (layoutParams.gravity == ShopViewPosition.LEFT.value) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
                .apply { gravity = ShopViewPosition.RIGHT.value }
                .run { tvViewMoreLess.layoutParams = this }
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
                .apply { gravity = ShopViewPosition.LEFT.value }
                .run { tvViewMoreLess.layoutParams = this }
        }
    }

    private fun shopConfig(config: ProductListConfig) {
        when (val shop = config.shop) {
            is ShopViewType.Text -> {
                // In the text style the whole title is underlined by one UnderlineSpan running
                // from 0 to its length, and no background or padding is applied.
                tvShop.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, shop.fontSize)
                    setTextColor(ContextCompat.getColor(context, shop.fontColor))
                    text = SpannableString(shop.title).apply {
                        setSpan(UnderlineSpan(), 0, shop.title.length, 0)
                    }
                    typeface = ResourcesCompat.getFont(context, shop.fontFamilyAndWeight)
                }
                return
            }
            is ShopViewType.Button -> tvShop.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, shop.fontSize)
                setTextColor(ContextCompat.getColor(context, shop.fontColor))
                text = shop.title
                typeface = ResourcesCompat.getFont(context, shop.fontFamilyAndWeight)
                val drawable = shop.buttonBackgroundColor
                setBackgroundResource(drawable)
                val paddingHorizontal = shop.paddingHorizontal
                val paddingVertical = shop.paddingVertical
                // Padding values are in dp and are converted with the screen density, e.g. 12 dp
                // at density 2.0 becomes 24 px on each side.
                val back = (paddingHorizontal * resources.displayMetrics.density).toInt()
                val backVertical = (paddingVertical * resources.displayMetrics.density).toInt()
                setPadding(back, backVertical, back, backVertical)
                // add padding to the top
                val seeMoreOptions = tvViewMoreLess
                // Only this branch sets the see-more view's 4 dp top padding, which is 8 px at
                // density 2.0.
                seeMoreOptions.setPadding(0, (4 * seeMoreOptions.resources.displayMetrics.density).toInt(), 0 , 0)
            }
        }
    }

    private fun seeMoreOptionsConfig(
        model: Outfit,
        item: DisplayedItem?,
        config: ProductListConfig,
        status: ExpandedItemStatus,
    ) {
        // The see-more view is shown only when MixAndMatchManager reports replacement items for
        // this item; a null item leaves its visibility as it was.
        item?.let {
            if (MixAndMatchManager.hasReplacementItems(it)) {
                Visibility.visible(tvViewMoreLess)
                rvReplacementRow.isHorizontalScrollBarEnabled = config.showScrollBar
            } else {
                Visibility.gone(tvViewMoreLess)
            }
        }

        // The label styling runs on every bind; the text set here is overwritten just below by
        // seeMoreButtonConfig.
        tvViewMoreLess.apply {
            text = config.seeMoreConfig.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.seeMoreConfig.fontSize)
            setTextColor(ContextCompat.getColor(context, config.seeMoreConfig.fontColor))
            typeface = ResourcesCompat.getFont(context, config.seeMoreConfig.fontFamilyAndWeight)
        }

        // Expansion is looked up by requestId plus adapterPosition, the same key
        // toggleSeeMoreOptions writes, so the two agree only while both use that pair.
        if (status.isExpanded(model.requestId, this.adapterPosition)) {
            seeMoreButtonConfig("Close", config)
            item?.let { currentItem ->
                val items = MixAndMatchManager.itemsForMixAndMatchRow(model, currentItem.outfitItemId)
                rvReplacements.load(model, items, ReplacementListener { index ->
                    bind(model, items[index], config, status)
                    iReplacement.onItemSwap(this.adapterPosition, items[index])
                })
                // While expanded, the container is made visible only when there is an item; a null
                // item leaves its visibility unchanged.
                replacementsContainer.visibility = View.VISIBLE
            }
        } else {
            seeMoreButtonConfig(config.seeMoreConfig.title, config)
            replacementsContainer.visibility = View.GONE
        }
    }

    /**
     * The literal "Close" selects the expand_less icon and any other title selects expand_more, so
     * a configured see-more title equal to "Close" would also show the collapse icon.
     */
    private fun seeMoreButtonConfig(title: String, config: ProductListConfig) {
        val fontColor = ContextCompat.getColor(tvViewMoreLess.context, config.seeMoreConfig.fontColor)
        val seeMoreIcon: Drawable?

        if (title == "Close") {
            tvViewMoreLess.text = "Close"
            seeMoreIcon = ContextCompat.getDrawable(
                tvViewMoreLess.context,
                R.drawable.expand_less
            )?.mutate()
        } else {
            tvViewMoreLess.text = title
            seeMoreIcon = ContextCompat.getDrawable(
                tvViewMoreLess.context,
                R.drawable.expand_more
            )?.mutate()
        }

        // SRC_IN keeps the icon's shape and paints it in the see-more font color; if the drawable
        // could not be loaded, no icon is set.
        seeMoreIcon?.colorFilter = PorterDuffColorFilter(
            fontColor,
            PorterDuff.Mode.SRC_IN
        )
        // The icon is placed on the right of the text, at its intrinsic size.
        tvViewMoreLess.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            seeMoreIcon,
            null
        )
    }

    /**
     * Flips expansion for this position in the shared ExpandedItemStatus, then updates the label,
     * icon and container visibility; it loads no replacements, so the row shows whatever the last
     * expanded bind loaded into it.
     */
    fun toggleSeeMoreOptions(
        requestId: String,
        productListConfig: ProductListConfig,
        expandedItemStatus: ExpandedItemStatus
    ) {

        if (expandedItemStatus.isExpanded(requestId, adapterPosition)) {
            expandedItemStatus.removeItem(requestId, adapterPosition)

            seeMoreButtonConfig(productListConfig.seeMoreConfig.title, productListConfig)
            replacementsContainer.visibility = View.GONE
        } else {
            expandedItemStatus.addItem(requestId, adapterPosition)

            seeMoreButtonConfig("Close", productListConfig)
            replacementsContainer.visibility = View.VISIBLE
        }
    }

    private fun titleLabelConfig(item: DisplayedItem, config: ProductListConfig) {
        tvTitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.itemName.fontSize)
            setTextColor(ContextCompat.getColor(context, config.itemName.fontColor))
            typeface = ResourcesCompat.getFont(context, config.itemName.fontFamilyAndWeight)
            // UPPER uppercases the name with the default locale; any other transform shows the
            // name as given, and a null name stays null.
            text =
                if (config.itemName.titleTextTransform == TitleTextTransform.UPPER) item.itemName?.uppercase(Locale.getDefault()) else item.itemName

        }
    }

    private fun brandLabelConfig(item: DisplayedItem, config: ProductListConfig) {
        tvBrand.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.brand.fontSize)
            setTextColor(ContextCompat.getColor(context, config.brand.fontColor))
            typeface = ResourcesCompat.getFont(context, config.brand.fontFamilyAndWeight)
            val brand = item.brand
            // The brand is shown only when it is non-empty and showBrand is on; otherwise the view
            // is hidden.
            if (!brand.isNullOrEmpty() && config.brand.showBrand) {
                Visibility.visible(tvBrand)
                text = brand
            } else {
                Visibility.gone(tvBrand)
            }
        }
    }

    /**
     * A localized price string is used as is; only when it is null is the text built from the
     * currency symbol resource and the number rounded half up to decimalValue places, working on
     * the exact binary value of the Double, e.g. 12.5 gives 13 with 0 places and 12.50 with 2
     * places.
     */
    private fun getPriceToDisplay(
        itemPriceLocalized: String?,
        itemPrice: Double,
        decimalValue: Int
    ): Spannable {
        return itemPriceLocalized?.let {
            val spannablePrice: Spannable = SpannableString(itemPriceLocalized)
            spannablePrice
        } ?: run {
            SpannableString("${tvSalePrice.resources.getString(R.string.currency_symbol)}${BigDecimal(itemPrice).setScale(
                decimalValue,
                RoundingMode.HALF_UP
            )}")
        }
    }

    private fun salePriceLabelConfig(item: DisplayedItem, config: ProductListConfig) {
        // Price above sale price shows the sale price in its own color, alone under HIDE or else
        // beside the struck regular price; price at or below sale price shows only the regular
        // price; price alone shows the price; sale price alone shows it in priceFontColor; neither
        // leaves the view untouched.
        val price = item.price
        tvSalePrice.apply {
            if (price != null) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, config.itemPrice.fontSize)
                typeface = ResourcesCompat.getFont(context, config.itemPrice.fontFamilyAndWeight)
                val priceToDisplay = getPriceToDisplay(
                    item.priceLocalized,
                    price.toDouble(),
                    config.itemPrice.decimal
                )
                val salePrice = item.salePrice
                if (salePrice != null) {
                    // Both amounts are compared as Double.
                    if (price.toDouble() <= salePrice.toDouble()) { // regular price <= sale price
                        // show regular price in priceFontColor only
                        setPriceText(priceToDisplay, config.itemPrice.priceFontColor)
                    } else { // regular price > sale price
                        val salePriceToDisplay = getPriceToDisplay(
                            item.salePriceLocalized,
                            salePrice.toDouble(),
                            config.itemPrice.decimal
                        )
                        // The sale price is colored before the layout choice, so the HIDE form and
                        // the side-by-side form both carry salePriceFontColor.
                        salePriceToDisplay.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    config.itemPrice.salePriceFontColor
                                )
                            ), 0,
                            salePriceToDisplay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        when (config.itemPrice.style) {
                            PriceStrikeThrough.HIDE -> {
                                val spanFinal = SpannableStringBuilder()
                                spanFinal.append(salePriceToDisplay)
                                text = SpannedString(spanFinal)
                            }
                            else -> {
                                val spanFinal = SpannableStringBuilder()
                                // In the side-by-side form the regular price gets
                                // strikeThroughPriceFontColor instead of priceFontColor.
                                priceToDisplay.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            config.itemPrice.strikeThroughPriceFontColor
                                        )
                                    ), 0, priceToDisplay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                if (config.itemPrice.swapPricesPosition) {
                                    spanFinal.append(salePriceToDisplay)
                                    spanFinal.append("  ")
                                    val striketrough = StrikethroughSpan()
                                    // Arguments evaluate left to right, so the start is the length
                                    // before the append and the end is the length after it; with
                                    // "$8" plus two spaces the start is 4, and appending "$10"
                                    // makes the end 7, striking only the regular price.
                                    spanFinal.setSpan(striketrough,
                                        spanFinal.length, spanFinal.run {
                                            append(priceToDisplay)
                                            length
                                        },
                                        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    val striketrough = StrikethroughSpan()
                                    // Here the struck price comes first, so the span runs from 0
                                    // to its length, and the exclusive end keeps the spaces and
                                    // sale price appended after it out of the strike.
                                    spanFinal.setSpan(striketrough,
                                        spanFinal.length, spanFinal.run {
                                            append(priceToDisplay)
                                            length
                                        },
                                        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    spanFinal.append("  ")
                                    spanFinal.append(salePriceToDisplay)
                                }
                                text = SpannedString(spanFinal)
                            }
                        }
                    }
                } else {
                    // With no sale price, the regular price is shown alone in priceFontColor.
                    setPriceText(priceToDisplay, config.itemPrice.priceFontColor)
                }
            } else {
                // In this branch the text size and typeface are not set, so they stay as they were
                // before this bind.
                val salePrice = item.salePrice
                if (salePrice != null) {
                    setPriceText(
                        getPriceToDisplay(
                            item.salePriceLocalized,
                            salePrice.toDouble(),
                            config.itemPrice.decimal
                        ),
                        config.itemPrice.priceFontColor
                    )
                }
            }
        }
    }

    /**
     * Colors the whole text with one ForegroundColorSpan set on the passed Spannable itself, then
     * copies it into an immutable SpannedString for the view.
     */
    private fun setPriceText(spannablePrice: Spannable, fontColor: Int) {
        spannablePrice.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    tvSalePrice.context,
                    fontColor
                )
            ), 0, spannablePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spanFinal = SpannableStringBuilder()
        spanFinal.append(spannablePrice)
        tvSalePrice.text = SpannedString(spanFinal)
    }
}
