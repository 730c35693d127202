/*
 * A card-styled label that shows one item's name and price over a hotspot image and then places
 * itself next to that item. load picks the HotspotCellViewModel for the outfit, has
 * infoLabelConfigs fill in the text, font, colour and corner radius, and then asks the cell view
 * model for the x/y frame. The frame needs the card's measured size, so positioning runs
 * immediately if the view is already laid out and otherwise waits for the next layout pass.
 */
package com.melrifen.ui.view

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.melrifen.ui.R
import com.melrifen.ui.viewmodel.HotspotCellViewModel
import com.melrifen.ui.viewmodel.HotspotViewModel

internal class HotspotInfoLabel(context: Context) : RelativeLayout(context) {

    init {
        inflate(context, R.layout.hotspot_info_label, this)
    }

    /**
     * @param outfitAndItemIndex -> The index of the selected outfit and the index of the
     * selected item whose name and price shall be displayed
     */
    fun load(
        outfitAndItemIndex: Pair<Int, Int>,
        hotspotViewModel: HotspotViewModel,
        containerSize: Size
    ) {
        val outfitIndex = outfitAndItemIndex.first
        val itemIndex = outfitAndItemIndex.second
        // The list element is cast, so any entry that is not a HotspotCellViewModel throws
        // ClassCastException here.
        val viewModel = hotspotViewModel.hotspotCellViewModelList[outfitIndex] as HotspotCellViewModel
        infoLabelConfigs(hotspotViewModel, outfitIndex, itemIndex)
        // Width and height are only meaningful once a layout has finished with no layout still
        // pending. Otherwise the card would report stale sizes or 0×0.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            viewModel.getInfoLabelFrame(itemIndex, Pair(containerSize, Size(findViewById<CardView>(R.id.cardView).width, findViewById<CardView>(R.id.cardView).height))).run {
                x = first
                y = second
            }
        } else {
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the label is positioned once and later
                    // layouts do not move it again.
                    v.removeOnLayoutChangeListener(this)
                    viewModel.getInfoLabelFrame(itemIndex, Pair(containerSize, Size(findViewById<CardView>(R.id.cardView).width, findViewById<CardView>(R.id.cardView).height))).run {
                        x = first
                        y = second
                    }
                }
            })
        }
    }

    private fun infoLabelConfigs(
        hotspotViewModel: HotspotViewModel,
        outfitIndex: Int,
        itemIndex: Int
    ) {
        (hotspotViewModel.hotspotCellViewModelList[outfitIndex] as HotspotCellViewModel).run {
            hotspotViewModel.infoLabelConfigs {
                findViewById<AppCompatTextView>(R.id.tvInfoLabel).apply {
                    text = infoLabelTitle(
                        position = itemIndex,
                        currency = resources.getString(R.string.currency_symbol),
                        priceFontColor = ContextCompat.getColor(context, it.priceFontColor),
                        productNameFontColor = ContextCompat.getColor(context, it.productNameFontColor)
                    )
                    typeface = ResourcesCompat.getFont(context, it.fontFamily)
                }
                findViewById<CardView>(R.id.cardView).apply {
                    setCardBackgroundColor(
                        ContextCompat.getColor(context, it.backgroundColor)
                    )
                    // The config radius is in dp and is scaled by the screen density, for example
                    // 8 dp at density 2.0 becomes a radius of 16 px.
                    radius = it.cornerRadius * resources.displayMetrics.density
                }
            }
        }
    }
}
