/*
 * Binds the top section of a list. It loads the outfit image and background and sizes and styles
 * the card from the screen width. It shows or hides a styled description and sets up a nested grid
 * of items with its own adapter and spacing decoration. bind runs the card, description and grid
 * setup in that order, then reports a view event and sets the card's click handler. Every bind
 * reapplies all styling, so a recycled holder takes the current view model's values.
 */
package com.melrifen.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.OlpOutfitItemsAdapter
import com.melrifen.ui.utils.Visibility
import com.melrifen.ui.utils.leftRightMargin
import com.melrifen.ui.utils.removeItemDecoration
import com.melrifen.ui.utils.setPadding
import com.melrifen.ui.utils.verticalHorizontalMargin
import com.melrifen.ui.utils.verticalSpacing
import com.melrifen.ui.view.RecyclerViewItemDecoration
import com.melrifen.ui.viewmodel.OlpViewModel

class OlpTopSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imgOutfitBackground = view.findViewById<AppCompatImageView>(R.id.imgOutfitBackground)
    private val imgOutfit = view.findViewById<AppCompatImageView>(R.id.imgOutfit)
    private val outfitCardView = view.findViewById<MaterialCardView>(R.id.outfitCardView)
    private val tvOutfitInfo = view.findViewById<AppCompatTextView>(R.id.tvOutfitInfo)
    private val rvOutfitItems = view.findViewById<RecyclerView>(R.id.rvOutfitItems)
    private val llOutfitCard = view.findViewById<LinearLayoutCompat>(R.id.llOutfitCard)

    private fun configureOutfitCard(viewModel: OlpViewModel) {

        Glide.with(imgOutfit)
            .load(viewModel.getOutfitImageUrl())
            .into(imgOutfit)

        with(viewModel.outfitImageConfigs()) {
            imgOutfitBackground.setBackgroundResource(backgroundColor)
            // Glide fills the image content, while the background color set just above stays
            // behind it.
            Glide.with(imgOutfitBackground)
                .load(backgroundImageUrl)
                .into(imgOutfitBackground)
            outfitCardView.run {
                // The height is the screen width minus the horizontal card padding on both sides,
                // converted from dp to px. For example, with 1080 px, a padding of 16 and a
                // density of 3, the height is 1080 − 96 = 984.
                layoutParams.height =
                    (resources.displayMetrics.widthPixels - cardPaddingHorizontal * resources.displayMetrics.density * 2).toInt()
                // The radius is converted from dp to px, so 8 at density 3 becomes 24.
                radius = cardBorderRadius * resources.displayMetrics.density
                // this@with is needed because inside run, cardBackgroundColor would resolve to the
                // card view's own property instead of the config's.
                setCardBackgroundColor(ContextCompat.getColor(context, this@with.cardBackgroundColor))
            }
            paddingVertical.verticalSpacing(imgOutfit)
            llOutfitCard.layoutParams =
                llOutfitCard.verticalHorizontalMargin(cardPaddingVertical, cardPaddingHorizontal)
        }
    }

    private fun configureOutfitDescription(viewModel: OlpViewModel) {
        with(viewModel.outfitDescriptionConfigs()) {
            // An empty text sets the view to gone, so it takes no space. Otherwise the text and
            // its styling are reapplied and the view is made visible again.
            if (text.isNotEmpty()) {
                tvOutfitInfo.text = text
                tvOutfitInfo.setPadding(
                    paddingHorizontal,
                    paddingHorizontal,
                    0.0f,
                    paddingBottom
                )
                // The plain textSize setter treats the value as sp.
                tvOutfitInfo.textSize = fontSize
                tvOutfitInfo.typeface = ResourcesCompat.getFont(tvOutfitInfo.context, fontFamilyAndWeight)
                tvOutfitInfo.setTextColor(ContextCompat.getColor(tvOutfitInfo.context, fontColor))
                Visibility.visible(tvOutfitInfo)
            } else {
                Visibility.gone(tvOutfitInfo)
            }
        }
    }

    private fun configureOutfitItemsGrid(viewModel: OlpViewModel) {
        with(rvOutfitItems) {
            val density = resources.displayMetrics.density
            val configurations = viewModel.itemsConfigs()
            leftRightMargin(configurations.paddingOutsideHorizontal, configurations.paddingOutsideHorizontal)
            // A new adapter is built on every bind, so the grid reloads from the current view
            // model.
            adapter = OlpOutfitItemsAdapter(viewModel)
            // The dp values are converted to px and truncated: 12 at density 2.75 gives 33.
            val horizontalDecorator = (configurations.paddingInsideHorizontal * density).toInt()
            val verticalDecorator = (configurations.paddingInsideVertical * density).toInt()
            // RecyclerView keeps every added decoration, so clearing first stops insets from
            // piling up when the holder is bound again.
            removeItemDecoration()
            addItemDecoration(RecyclerViewItemDecoration(horizontalDecorator, verticalDecorator))
        }
    }

    fun bind(olpViewModel: OlpViewModel) {
        configureOutfitCard(olpViewModel)
        configureOutfitDescription(olpViewModel)
        configureOutfitItemsGrid(olpViewModel)
        // This fires on every bind, including rebinds of a recycled holder.
        olpViewModel.onBundleOutfitView()
        outfitCardView.setOnClickListener { olpViewModel.onBundleOutfitClick() }
    }
}
