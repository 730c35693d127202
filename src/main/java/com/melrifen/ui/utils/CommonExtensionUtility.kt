/*
 * Extension helpers for grid cell images and outfit bundle items. addSpace chooses margins by
 * image count and position, and setMargins converts them to pixels on the view's margin params.
 * configureImageView loads the item image, sets its background and wires a click handler. That
 * handler blocks repeat taps, may open the product list screen, then reports the click. The
 * listener extensions pass bundle item clicks and views to optional callbacks, and a click with no
 * callback falls back to opening the affiliate link.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.melrifen.ui.model.GridConfig
import com.melrifen.ui.model.Margins
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleItemInfo
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.viewmodel.GridCellViewModel

internal fun ImageView.addSpace(
    imageCount: Int,
    index: Int,
    itemImage: GridConfig.ItemImage,
) {
    // Each image gets half the padding, so two facing sides add up to the full gap. For example,
    // padding 8 gives 4 per side, which becomes 12 px at density 3.
    val space = itemImage.padding / 2f
    // Only counts 4, 5 and 6 get margins. Any other count returns here without changing the layout
    // params.
    val margins = when (imageCount) {
        4 -> when (index) {
            0 -> Margins(top = space, bottom = space)
            1 -> Margins(top = space, right = space)
            2 -> Margins(left = space, bottom = space)
            3 -> Margins(left = space, right = space)
            else -> Margins()
        }

        5 -> when (index) {
            0 -> Margins(top = space, bottom = space)
            1 -> Margins(top = space, right = space)
            2 -> Margins(left = space, bottom = space)
            3 -> Margins(left = space, right = space, bottom = space)
            4 -> Margins(left = space, right = space)
            else -> Margins()
        }

        6 -> when (index) {
            0 -> Margins(top = space, bottom = space)
            1 -> Margins(top = space, right = space, bottom = space)
            2 -> Margins(top = space, right = space)
            3 -> Margins(left = space, bottom = space)
            4 -> Margins(left = space, right = space, bottom = space)
            5 -> Margins(left = space, right = space)
            else -> Margins()
        }

        else -> return
    }
    setMargins(margins)
}

internal fun ImageView.configureImageView(
    cellViewModel: GridCellViewModel,
    outfitPosition: Int,
    itemPosition: Int,
) {
    val image = cellViewModel.itemImageConfigs()
    val backgroundColor: Drawable? = ContextCompat.getDrawable(context, image.backgroundColor)
    Glide.with(this).load(cellViewModel.itemImageUrl(itemPosition)).fitCenter().into(this)
    background = backgroundColor
    setOnClickListener {
        // Disables the tapped view for 500 ms so repeated taps are ignored.
        ClickListenerUtils.preventMultipleClick(it)
        if (cellViewModel.shouldShowProductListScreen()) {
            ProductListScreenManager.openProductListScreen(
                it.context,
                cellViewModel.outfit,
                cellViewModel.productListScreenTemplate(),
            )
        }
        // Runs whether or not the product list screen was opened.
        cellViewModel.onClick(outfitPosition, itemPosition)
    }
}

private fun View.setMargins(margins: Margins) {
    // Margin values are in density-independent units. Multiplying by density and truncating gives
    // pixels, so 4.5 at density 2 becomes 9.
    val density = resources.displayMetrics.density
    // This cast throws if the view's layout params are not MarginLayoutParams.
    with(layoutParams as ViewGroup.MarginLayoutParams) {
        setMargins(
            (margins.left * density).toInt(),
            (margins.top * density).toInt(),
            (margins.right * density).toInt(),
            (margins.bottom * density).toInt(),
        )
        // Assigning the params back makes the view request a new layout with the changed margins.
        layoutParams = this
    }
}

internal fun OutfitBundleProductListListener?.onClick(
    context: Context,
    outfitBundleInfo: OutfitBundleInfo,
    outfitBundleItemInfo: OutfitBundleItemInfo,

) {
    // A non-null onOutfitItemClick takes over the click. The affiliate link opens only when the
    // listener or its callback is null, and nothing happens if there is no link.
    this?.onOutfitItemClick?.let {
        it(outfitBundleInfo, outfitBundleItemInfo)
    } ?: run {
        outfitBundleItemInfo.outfitBundleItem.affiliateLink?.let {
            context.openWebView(it)
        }
    }
}

internal fun OutfitBundleProductListListener?.onView(
    outfitBundleInfo: OutfitBundleInfo,
    outfitBundleItemInfo: OutfitBundleItemInfo, ) {
    // Does nothing when the listener or its onOutfitItemView callback is null.
    this?.onOutfitItemView?.let { it(outfitBundleInfo, outfitBundleItemInfo) }
}
