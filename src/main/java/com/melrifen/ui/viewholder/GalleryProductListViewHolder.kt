/*
 * Binds one row of a product gallery list to its cell view model, which is picked from the list
 * view model by adapter position. bind is the only public entry point. It loads the image with
 * Glide and sets the title, then passes styling to three private helpers: image background, title
 * font and price label. Last, it turns the config's density-independent paddings into pixel
 * margins and paddings. The child views are looked up once and reused on every bind, so each bind
 * sets all style values again.
 */
package com.melrifen.ui.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.viewmodel.DynamicGalleryItemCellViewModel
import com.melrifen.ui.viewmodel.DynamicGalleryProductListViewModel

internal class GalleryProductListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imgItem: AppCompatImageView = view.findViewById(R.id.imgGalleryItem)
    private val tvTitle: AppCompatTextView = view.findViewById(R.id.tvItemTitle)
    private val tvSalePrice: AppCompatTextView =
        view.findViewById(R.id.tvItemSalePrice)
    private val clItemText: ConstraintLayout =
        view.findViewById(R.id.layutItemTextContent)

    private fun imageBackgroundConfig(imageBackgroundResId: Int) {
        imgItem.setBackgroundResource(imageBackgroundResId)
    }

    private fun itemTitleConfig(itemNameConfigs: OutfitBundleProductListConfig.ItemName) {
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, itemNameConfigs.fontColor))
        tvTitle.setTypeface(
            ResourcesCompat.getFont(
                tvTitle.context,
                itemNameConfigs.fontFamilyAndWeight
            )
        )
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemNameConfigs.fontSize)
        // verticalSpacing is read as sp and converted to pixels, so it scales with the user's font
        // size. It is added to the normal line height, and the multiplier 1.0 leaves that height
        // as it is.
        tvTitle.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                itemNameConfigs.verticalSpacing,
                tvTitle.resources.displayMetrics
            ),
            1.0f
        )
    }

    private fun salePriceLabelConfig(cellViewModel: DynamicGalleryItemCellViewModel) {
        val priceConfigs = cellViewModel.priceConfig()
        tvSalePrice.setTypeface(
            ResourcesCompat.getFont(
                tvSalePrice.context,
                priceConfigs.priceFontFamilyAndWeight
            )
        )
        tvSalePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, priceConfigs.priceFontSize)
        val priceText = cellViewModel.priceUtility().priceToDisplay(
            tvSalePrice.context,
            tvSalePrice.context.resources.getString(R.string.currency_symbol),
            priceConfigs
        )
        tvSalePrice.text = priceText

        // The cast needs the label's parent to give it margin-capable params. Spacing is treated
        // as dp: 8 at density 2.625 gives 21.0, so the top margin is 21 px. Assigning the params
        // back makes the view request a new layout.
        val params = tvSalePrice.layoutParams as ViewGroup.MarginLayoutParams
        val verticalSpacing =
            priceConfigs.priceVerticalSpacing * tvSalePrice.resources.displayMetrics.density
        params.topMargin = verticalSpacing.toInt()
        tvSalePrice.layoutParams = params
    }

    fun bind(viewModel: DynamicGalleryProductListViewModel?) {
        val cellViewModel =
            viewModel?.dynamicGalleryItemCellViewModelList?.get(adapterPosition)
        cellViewModel?.apply {
            galleryBundleItem.let { item ->
                Glide.with(imgItem)
                    .load(item.baseImageUrl)
                    .into(imgItem)
                tvTitle.text = item.name

                imageBackgroundConfig(productListConfig().imageBackground)
                itemTitleConfig(itemNameConfigs)
                salePriceLabelConfig(cellViewModel)

                productListConfig().let { productListConfig ->
                    val horizontalMarginPx =
                        (productListConfig.paddingHorizontal * imgItem.resources.displayMetrics.density).toInt()
                    val verticalMarginPx =
                        (productListConfig.paddingVertical * imgItem.resources.displayMetrics.density).toInt()
                    (imgItem.layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(horizontalMarginPx, verticalMarginPx, 0, verticalMarginPx)
                        imgItem.layoutParams = this
                    }

                    val detailsPaddingPx =
                        (productListConfig.productDetailsPadding * clItemText.resources.displayMetrics.density).toInt()
                    val topPaddingPx =
                        (productListConfig.paddingVertical * clItemText.resources.displayMetrics.density).toInt()
                    // The text block's top padding reuses paddingVertical, so its top lines up
                    // with the image's top margin. Its bottom padding is zero.
                    clItemText.setPadding(
                        detailsPaddingPx,
                        topPaddingPx,
                        detailsPaddingPx,
                        0
                    )
                }
            }
        }
        // adapterPosition is read when the tap happens, not at bind time, so the click reports the
        // row's current position.
        itemView.setOnClickListener {
            cellViewModel?.onItemClick(
                it.context,
                adapterPosition
            )
        }
    }
}
