/*
 * Binds one outfit item cell in a grid. It looks up the cell view model for the holder's adapter
 * position and sizes a square image from the screen width and density. It loads the image with
 * Glide, styles the name and price from the item config, and sets a click that opens the link the
 * view model hands back in a web view. Only bind runs this setup. onItemView is a separate call
 * that forwards a position to the view model.
 */
package com.melrifen.ui.viewholder

import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.utils.openWebView
import com.melrifen.ui.utils.setPadding
import com.melrifen.ui.viewmodel.OlpViewModel

class OlpOutfitItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imgOutfitItem = view.findViewById<AppCompatImageView>(R.id.imgOutfitItem)
    private val tvItemName = view.findViewById<AppCompatTextView>(R.id.tvItemName)
    private val tvItemPrice = view.findViewById<AppCompatTextView>(R.id.tvItemPrice)

    private fun configureItem(viewModel: OlpViewModel) {
        // If the cell list is null or the lookup yields null, nothing is bound, so a recycled
        // holder keeps whatever it last showed.
        val itemCellViewModel = viewModel.olpItemsCellViewModel?.get(adapterPosition) ?: return
        val itemsConfig = itemCellViewModel.itemConfigs()

        // One value is computed from the screen width in pixels and the density, and it is used
        // for both width and height, which keeps the image square.
        val width = itemCellViewModel.calculateImageDimens(imgOutfitItem.resources.displayMetrics.widthPixels,
            imgOutfitItem.resources.displayMetrics.density)
        with(imgOutfitItem) {
            layoutParams.width = width
            layoutParams.height = width
        }

        Glide.with(imgOutfitItem.context)
            .load(itemCellViewModel.itemImageUrl())
            .into(imgOutfitItem)

        with(imgOutfitItem) {
            val config = itemsConfig
            setBackgroundResource(config.backgroundColor)
            // The horizontal margin is passed twice and then the vertical margin twice, in
            // whatever order the setPadding extension expects.
            setPadding(config.imageMarginHorizontal, config.imageMarginHorizontal, config.imageMarginVertical, config.imageMarginVertical)
        }

        with(tvItemName) {
            text = itemCellViewModel.itemName()
            setTextColor(ContextCompat.getColor(context, itemsConfig.fontColor))
            typeface = ResourcesCompat.getFont(context, itemsConfig.fontFamilyAndWeight)
            // The size is in sp, so it follows the user's text scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, itemsConfig.fontSize)
        }

        with(tvItemPrice) {
            text = itemCellViewModel.priceUtility().priceToDisplay(context, context.resources.getString(R.string.currency_symbol), itemsConfig.priceConfigs)
        }
        // The listener is replaced on each bind. The position is read when the click happens, and
        // the callback receives the link to open.
        itemView.setOnClickListener {
            itemCellViewModel.onItemClick(adapterPosition) { affiliateLink ->
                itemView.context.openWebView(affiliateLink)
            }
        }
    }

    fun bind(olpViewModel: OlpViewModel) {
        configureItem(olpViewModel)
    }

    /**
     * bind does not call this, so the caller must report views itself; the given position is
     * passed on as is.
     */
    fun onItemView(olpViewModel: OlpViewModel, position: Int) {
        olpViewModel.onOutfitItemView(position)
    }
}
