/*
 * Binds one anchor-product card of a StyledForYouViewModel list in either the browsed or the
 * purchased context. bind picks the cell-model list that matches the StyledForYouContextType,
 * reads the AnchorItemDetails at the holder's adapter position and loads the product image with
 * Glide. It then runs productConfigs followed by outOfStockConfigs. productConfigs applies the
 * card layout, the selection highlight, the margins for the first and last items, and text that
 * differs by context. outOfStockConfigs shows or hides the out-of-stock badge. The selected
 * position and the last-item data are read from the view model only during bind, so a card's
 * highlight changes only when it is rebound.
 */
package com.melrifen.ui.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.melrifen.ui.R
import com.melrifen.ui.model.AnchorItemDetails
import com.melrifen.ui.utils.padding
import com.melrifen.ui.utils.leftRightMargin
import com.melrifen.ui.utils.rightMargin
import com.melrifen.ui.utils.updateDrawableBackgroundColor
import com.melrifen.ui.utils.verticalHorizontalMargin
import com.melrifen.ui.utils.StyledForYouContextType
import com.melrifen.ui.utils.Visibility
import com.melrifen.ui.viewmodel.StyledForYouViewModel

internal class AnchorItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once, when the holder is created, and reused on every bind as
     * RecyclerView recycles holders.
     */
    private val imgProduct = view.findViewById<AppCompatImageView>(R.id.imgProduct)
    private val tvProductName = view.findViewById<AppCompatTextView>(R.id.tvProductName)
    private val tvContextName = view.findViewById<AppCompatTextView>(R.id.tvContextName)
    private val llProductBack = view.findViewById<LinearLayoutCompat>(R.id.llProductBack)
    private val anchorItemCard = view.findViewById<MaterialCardView>(R.id.anchorItemCard)
    private val rlOutOfStock = view.findViewById<RelativeLayout>(R.id.rlOutOfStock)
    private val tvOutOfStock = view.findViewById<AppCompatTextView>(R.id.tvOutOfStock)
    private val clProductView = view.findViewById<ConstraintLayout>(R.id.clProductView)

    /**
     * When anchorItemDetails is null, nothing here runs and the badge's visibility is left as it
     * was.
     */
    private fun outOfStockConfigs(
        styledForYouViewModel: StyledForYouViewModel,
        anchorItemDetails: AnchorItemDetails?
    ) {
        anchorItemDetails?.let {
            // A stocked item only hides the badge; the badge's colors, padding and font are
            // applied only when it is shown.
            if (it.isStocked) {
                Visibility.gone(rlOutOfStock)
            } else {
                Visibility.visible(rlOutOfStock)
                val outOfStockConfigs = styledForYouViewModel.outOfStockConfigs()
                rlOutOfStock.updateDrawableBackgroundColor(outOfStockConfigs.badgeBackgroundColor)
                val topBottomPadding = outOfStockConfigs.badgeVerticalSpacing.padding(rlOutOfStock)
                val startEndPadding = outOfStockConfigs.badgeHorizontalSpacing.padding(rlOutOfStock)
                rlOutOfStock.setPadding(
                    startEndPadding,
                    topBottomPadding,
                    startEndPadding,
                    topBottomPadding
                )
                tvOutOfStock.setTextColor(
                    ContextCompat.getColor(
                        tvOutOfStock.context,
                        outOfStockConfigs.badgeFontColor
                    )
                )
                tvOutOfStock.typeface = ResourcesCompat.getFont(
                    tvOutOfStock.context,
                    outOfStockConfigs.badgeFontFamilyAndWeight
                )
                tvOutOfStock.setTextSize(TypedValue.COMPLEX_UNIT_SP, outOfStockConfigs.badgeFontSize)
            }
        }
    }

    /**
     * Every color and font argument below is a resource id resolved through ContextCompat or
     * ResourcesCompat, and every font size is applied in sp.
     */
    private fun productConfigs(
        styledForYouViewModel: StyledForYouViewModel,
        anchorItemDetails: AnchorItemDetails?,
        styledForYouContextType: StyledForYouContextType
    ) {
        val anchorItemConfigs = styledForYouViewModel.anchorItemConfigs()

        clProductView.verticalHorizontalMargin(
            anchorItemConfigs.cardPaddingVertical,
            anchorItemConfigs.cardPaddingHorizontal
        )
        llProductBack.setBackgroundColor(
            ContextCompat.getColor(
                anchorItemCard.context,
                anchorItemConfigs.itemBackgroundColor
            )
        )
        // anchorItemCard.layoutParams can be assigned up to three times here, and the last
        // assignment wins. The gutter right margin comes first, then the first-item override, then
        // the last-item override. In a one-item list, position 0 is also the last position, so the
        // 15 right margin replaces the first-item margins.
        anchorItemCard.layoutParams =
            anchorItemConfigs.cardGutterWidth.rightMargin(anchorItemCard)
        val scale = anchorItemCard.resources.displayMetrics.density
        // itemCornerRadius is in dp; for example, 4 dp at density 3 gives a 12 px radius.
        anchorItemCard.radius = anchorItemConfigs.itemCornerRadius.times(scale)

        // The selected card is fully opaque and gets a border whose width is R.dimen.size_2
        // truncated to whole pixels. Every other card is half transparent and has a stroke width
        // of zero, which hides the border. Both branches set alpha and stroke width, so a recycled
        // card does not keep the other state.
        if (styledForYouViewModel.selectedPosition == adapterPosition) {
            llProductBack.alpha = 1.0f
            anchorItemCard.strokeColor = ContextCompat.getColor(
                anchorItemCard.context,
                anchorItemConfigs.selectedBorderColor
            )
            anchorItemCard.strokeWidth =
                anchorItemCard.resources.getDimension(R.dimen.size_2).toInt()
        } else {
            llProductBack.alpha = 0.5f
            anchorItemCard.strokeWidth = 0
        }

        if (adapterPosition == 0) {
            anchorItemCard.layoutParams =
                anchorItemCard.leftRightMargin(
                    15f,
                    anchorItemConfigs.cardGutterWidth
                )
        }

        // The destructured pair supplies a position and a flag. The 15 right margin is applied
        // only when this holder is at that position and the flag is true.
        val (lastPosition, isLastItem) = styledForYouViewModel.lastItemPosition(
            styledForYouContextType
        )
        if (adapterPosition == lastPosition && isLastItem) {
            anchorItemCard.layoutParams =
                15f.rightMargin(anchorItemCard)
        }

        // The BROWSED branch shows a price and leaves the text color unchanged. The PURCHASED
        // branch shows a bought-on label and sets its own color.
        when (styledForYouContextType) {
            StyledForYouContextType.BROWSED -> {
                // If the details or contextPrice is null, price is null and tvContextName shows
                // empty text. The currency symbol and priceConfigs are passed on to
                // priceToDisplay.
                val price = anchorItemDetails?.contextPrice?.priceToDisplay(
                    tvContextName.context,
                    tvContextName.context.resources.getString(R.string.currency_symbol),
                    anchorItemConfigs.priceConfigs
                )
                tvContextName.text = price
                tvContextName.typeface = ResourcesCompat.getFont(
                    tvContextName.context,
                    anchorItemConfigs.priceConfigs.priceFontFamilyAndWeight
                )
                tvContextName.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    anchorItemConfigs.priceConfigs.priceFontSize
                )
            }
            StyledForYouContextType.PURCHASED -> {
                // A null or empty contextName gives empty text. Otherwise the label is the
                // bought_on string, a space, and then the name.
                val contextName =
                    if (anchorItemDetails?.contextName.isNullOrEmpty()) "" else "${
                        tvContextName.resources.getString(
                            R.string.bought_on
                        )
                    } ${anchorItemDetails?.contextName}"
                tvContextName.text = contextName
                tvContextName.setTextColor(
                    ContextCompat.getColor(
                        tvContextName.context,
                        anchorItemConfigs.contextNameFontColor
                    )
                )
                tvContextName.typeface = ResourcesCompat.getFont(
                    tvContextName.context,
                    anchorItemConfigs.contextNameFontFamilyAndWeight
                )
                tvContextName.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    anchorItemConfigs.contextNameFontSize
                )
            }
        }

        // A null productName or null details leaves the product name empty.
        tvProductName.text = anchorItemDetails?.productName
        tvProductName.setTextColor(
            ContextCompat.getColor(
                tvProductName.context,
                anchorItemConfigs.productNameFontColor
            )
        )
        tvProductName.typeface = ResourcesCompat.getFont(
            tvProductName.context,
            anchorItemConfigs.productNameFontFamilyAndWeight
        )
        tvProductName.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            anchorItemConfigs.productNameFontSize
        )

        // productNameVerticalSpacing is converted from sp to pixels and added as extra line
        // spacing with a multiplier of 1, so the gap scales with the user's font size setting.
        tvProductName.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                anchorItemConfigs.productNameVerticalSpacing,
                tvProductName.resources.displayMetrics
            ), 1f
        )
    }

    /**
     * Both lookups use adapterPosition. If the matching list is null, anchorItemDetails is null,
     * but the image load and both config steps still run with that null value.
     */
    fun bind(
        styledForYouViewModel: StyledForYouViewModel,
        styledForYouContextType: StyledForYouContextType
    ) {

        val anchorItemDetails = when (styledForYouContextType) {
            StyledForYouContextType.BROWSED -> {
                styledForYouViewModel.styledForYouBrowsedCellViewModel?.get(
                    adapterPosition
                )?.anchorItemDetails()
            }
            StyledForYouContextType.PURCHASED -> {
                styledForYouViewModel.styledForYouPurchasedCellViewModel?.get(
                    adapterPosition
                )?.anchorItemDetails()
            }
        }
        Glide.with(imgProduct)
            .load(anchorItemDetails?.baseImageUrl)
            .into(
                imgProduct
            )

        // productConfigs and outOfStockConfigs style separate views, and both read their configs
        // from the same view model.
        productConfigs(styledForYouViewModel, anchorItemDetails, styledForYouContextType)
        outOfStockConfigs(styledForYouViewModel, anchorItemDetails)
    }
}
