package com.melrifen.ui.utils

import android.view.View

import com.melrifen.ui.model.OutfitInfo
import com.melrifen.ui.model.OutfitItemInfo

/**
 * ProductListListener which can be used to listen to and handle events of the product list.
 *
 * @param onOutfitItemView The function is triggered when an item enters the screen.
 * @param onOutfitItemClick The function is triggered when an item on the screen has been tapped.
 * @param onItemSwap The function is triggered when a swapping button is clicked.
 *
 * @see ProductListTemplate
 **/
data class ProductListListener(
    val onOutfitItemView: ((outfitInfo: OutfitInfo, outfitItemInfo: OutfitItemInfo) -> Unit)? = null,
    val onOutfitItemClick: ((outfitInfo: OutfitInfo, outfitItemInfo: OutfitItemInfo) -> Unit)? = null,
    val onItemSwap: ((outfitId: Int, oldItemId: Int, newItemId: Int) -> Unit)? = null
)
