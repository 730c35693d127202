package com.melrifen.ui.utils

import android.view.View

import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.ui.model.ProductListWidgetData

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
    val onOutfitItemView: ((outfitItem: OutfitItem, view: View) -> Unit)? = null,
    val onOutfitItemClick: ((outfitItem: OutfitItem, view: View) -> Unit)? = null,
    val onItemSwap: ((productList: ProductListWidgetData, outfitItem: OutfitItem, targetView: View) -> Unit)? = null
)
