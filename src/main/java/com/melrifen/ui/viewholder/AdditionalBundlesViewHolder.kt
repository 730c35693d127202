/*
 * Binds one outfit-bundle cell of a RecyclerView list to the AdditionalBundlesCellViewModel stored
 * at the holder's adapter position in an OlpViewModel. bind looks up that cell model and loads its
 * bundle image with Glide. It then styles the card and then the footer and its call-to-action text
 * from the cell model's configs, and finally sets the click listeners. A CTA click reports to the
 * cell model and may open a product list screen, while a click on the rest of the card reports to
 * OlpViewModel. onOutfitView forwards a view event for a position the caller supplies and touches
 * no views.
 */
package com.melrifen.ui.viewholder

import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.utils.ClickListenerUtils
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.viewmodel.AdditionalBundlesCellViewModel
import com.melrifen.ui.viewmodel.OlpViewModel

class AdditionalBundlesViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The views are looked up once, when the holder is created, and reused on every bind as
     * RecyclerView recycles holders.
     */
    private val tvShopThisLook = view.findViewById<AppCompatTextView>(R.id.tvShopThisLookOlp)
    private val imgBundle = view.findViewById<AppCompatImageView>(R.id.imgOutfitBundle)
    private val clFooter = view.findViewById<ConstraintLayout>(R.id.clFooterOlp)
    private val cardView = view.findViewById<CardView>(R.id.cardViewOlp)
    private val outfitCardLayout = view.findViewById<ConstraintLayout>(R.id.cvOutfitCardLayout)

    /**
     * backgroundColor is a color resource id, which ContextCompat resolves. cornerRadius is in dp
     * and is multiplied by the screen density to give pixels; for example, 8 dp at density 2.75
     * gives a 22 px radius.
     */
    private fun widgetConfigs(additionalBundlesCellViewModel: AdditionalBundlesCellViewModel) {
        val olpConfigs = additionalBundlesCellViewModel.widgetConfigs()
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                cardView.context,
                olpConfigs.backgroundColor
            )
        )
        val scale = cardView.resources.displayMetrics.density
        cardView.radius = olpConfigs.cornerRadius.times(scale)
    }

    /**
     * Each padding value is in dp and becomes whole pixels by multiplying by density and
     * truncating with toInt. For example, 12 dp at density 1.5 gives 18 px, and 5 dp at density
     * 1.5 gives 7 px because 7.5 is truncated. The font size is applied in sp, so it follows the
     * user's text scale.
     */
    private fun bottomLabelConfigs(additionalBundlesCellViewModel: AdditionalBundlesCellViewModel) {
        val bottomLabelConfigs = additionalBundlesCellViewModel.bottomLabelConfig()
        clFooter.setBackgroundColor(
            ContextCompat.getColor(
                clFooter.context,
                bottomLabelConfigs.backgroundColor
            )
        )
        val scale = clFooter.resources.displayMetrics.density
        val leftRightPadding = (bottomLabelConfigs.paddingHorizontal * scale).toInt()
        val topBottomPadding = (bottomLabelConfigs.paddingVertical * scale).toInt()
        clFooter.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)

        tvShopThisLook.text = bottomLabelConfigs.ctaTitle
        tvShopThisLook.typeface = ResourcesCompat.getFont(
            tvShopThisLook.context,
            bottomLabelConfigs.fontFamilyAndWeight
        )
        tvShopThisLook.setTextColor(
            ContextCompat.getColor(
                tvShopThisLook.context,
                bottomLabelConfigs.fontColor
            )
        )
        tvShopThisLook.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomLabelConfigs.fontSize)
        // ctaBackgroundColor is applied as a background resource, which replaces any background
        // the layout gave the text view.
        tvShopThisLook.setBackgroundResource(bottomLabelConfigs.ctaBackgroundColor)

        // The CTA's own padding goes through the same dp-to-pixel conversion as the footer's
        // padding above.
        val scaleTvShopThisLook = tvShopThisLook.resources.displayMetrics.density
        val leftRightPaddingTvShop =
            (bottomLabelConfigs.ctaPaddingHorizontal * scaleTvShopThisLook).toInt()
        val topBottomPaddingTvShop =
            (bottomLabelConfigs.ctaPaddingVertical * scaleTvShopThisLook).toInt()
        tvShopThisLook.setPadding(
            leftRightPaddingTvShop,
            topBottomPaddingTvShop,
            leftRightPaddingTvShop,
            topBottomPaddingTvShop
        )
    }

    fun bind(
        olpViewModel: OlpViewModel
    ) {
        // When the cell-model list is null, this lookup yields null. The image and styling steps
        // are then skipped, but the click listeners below are still set.
        val additionalBundlesCellViewModel =
            olpViewModel.additionalBundlesCellViewModel?.get(adapterPosition)

        if (additionalBundlesCellViewModel != null) {
            Glide.with(imgBundle)
                .load(additionalBundlesCellViewModel.bundleUrl)
                .into(
                    imgBundle
                )
            widgetConfigs(additionalBundlesCellViewModel)
            bottomLabelConfigs(additionalBundlesCellViewModel)
        }

        // The listener captures this bind's cell model but reads adapterPosition at click time, so
        // the position it reports is the holder's place in the list when the click happens.
        tvShopThisLook.setOnClickListener {
            ClickListenerUtils.preventMultipleClick(it)
            if (additionalBundlesCellViewModel != null) {
                additionalBundlesCellViewModel.onOutfitClickCTA(adapterPosition)
            }
            // The product list opens only after the click has been reported, and only when the
            // cell model exists and asks for the list. The ?. call makes a null model count as
            // false.
            if (additionalBundlesCellViewModel?.shouldDisplayProductList() == true) {
                val context = tvShopThisLook.context
                ProductListScreenManager.openOutfitBundleProductListScreen(
                    context,
                    additionalBundlesCellViewModel.outfitBundle(),
                    additionalBundlesCellViewModel.outfitBundleProductListScreenConfig()
                )
            }
        }
        // A click on the card outside the CTA is reported to OlpViewModel rather than to the cell
        // model, and this listener opens no screen.
        itemView.setOnClickListener {
            olpViewModel.onAdditionalBundleOutfitClick(adapterPosition)
        }
    }

    /**
     * Unlike bind, this method takes its position from the caller rather than from
     * adapterPosition.
     */
    fun onOutfitView(olpViewModel: OlpViewModel, position: Int) {
        olpViewModel.onAdditionalBundleOutfitView(position)
    }
}
