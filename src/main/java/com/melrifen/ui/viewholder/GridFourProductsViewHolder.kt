/*
 * Binds a grid cell with four product images and a top label. The cell view model comes from the
 * grid view model at the holder's adapter position. bind first spaces and loads each image, then
 * sets up the label from the same cell view model. Each image passes through two shared helpers,
 * and its index in the image list serves as the item position within the cell, with the adapter
 * position as the outfit position.
 */
package com.melrifen.ui.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melrifen.ui.R
import com.melrifen.ui.TopLabelView
import com.melrifen.ui.utils.addSpace
import com.melrifen.ui.utils.configureImageView
import com.melrifen.ui.utils.configureTopLabel
import com.melrifen.ui.viewmodel.GridCellViewModel
import com.melrifen.ui.viewmodel.GridViewModel

internal class GridFourProductsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imgFirstItem = view.findViewById<ImageView>(R.id.imgItemFirst)
    private val imgSecondItem = view.findViewById<ImageView>(R.id.imgItemSecond)
    private val imgThirdItem = view.findViewById<ImageView>(R.id.imgItemThird)
    private val imgFourthItem = view.findViewById<ImageView>(R.id.imgItemFourth)
    private val topLabelView =
        view.findViewById<TopLabelView>(R.id.topLabelView)

    private fun configureTopLabel(cellViewModel: GridCellViewModel) {
        val topLabel = cellViewModel.getTopLabel()
        val topLabelConfig = cellViewModel.topLabelConfig()
        topLabelView.configureTopLabel(topLabel, topLabelConfig)
    }

    private fun loadImages(cellViewModel: GridCellViewModel) {
        // The order of this list sets each image's index, from 0 to 3, used for both spacing and
        // item position.
        val cardViews = listOf(
            imgFirstItem,
            imgSecondItem,
            imgThirdItem,
            imgFourthItem
        )
        val totalViews = cardViews.size
        cardViews.forEachIndexed { index, cardView ->
            val itemImageConfigs = cellViewModel.itemImageConfigs()
            // The helper receives the total of 4 alongside the index and the cell's image config.
            cardView.addSpace(
                imageCount = totalViews,
                index = index,
                itemImage = itemImageConfigs
            )
            cardView.configureImageView(
                cellViewModel = cellViewModel,
                outfitPosition = adapterPosition,
                itemPosition = index
            )
        }
    }

    fun bind(gridViewModel: GridViewModel) {
        // There must be a cell for every adapter position. The lookup happens at bind time.
        val cellViewModel: GridCellViewModel =
            gridViewModel.gridCellViewModel[adapterPosition]
        loadImages(cellViewModel)
        configureTopLabel(cellViewModel)

    }
}
