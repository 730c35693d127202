/*
 * Shows one product image in a shop-the-set carousel row. bind picks the cell view model for this
 * position from the top or bottom list, depending on the view type, and loads its base image with
 * Glide. productConfigs then resizes the image from the carousel config and dims it unless this
 * position is the selected one for that row.
 */
package com.melrifen.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.utils.ShopTheSetViewType
import com.melrifen.ui.utils.toPixelSize
import com.melrifen.ui.viewmodel.ShopTheSetCellViewModel
import com.melrifen.ui.viewmodel.ShopTheSetViewModel

class ShopTheSetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

   private val imgProduct: AppCompatImageView = view.findViewById(R.id.imgProductForVp)

   private fun productConfigs(shopTheSetViewModel: ShopTheSetViewModel, shopTheSetViewType: ShopTheSetViewType) {
      // Each row keeps its own selected index in the shared view model, so the top and bottom
      // carousels highlight on their own.
      val selectedPosition =
         if (shopTheSetViewType == ShopTheSetViewType.TOP_PRODUCT_VIEW) shopTheSetViewModel.topProductSelectedPosition else shopTheSetViewModel.bottomProductSelectedPosition
      val imageSize = shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig.carousel.imageSize
      imgProduct.layoutParams = imageSize.toPixelSize(imgProduct.context, imgProduct.layoutParams)

      // This compares against adapterPosition when bind runs. For example, if
      // topProductSelectedPosition is 2, only the top holder at position 2 stays at full alpha and
      // the others drop to 0.25. Alpha only changes when bind runs again.
      if (selectedPosition == adapterPosition) {
         imgProduct.alpha = 1.0f
      } else {
         imgProduct.alpha = 0.25f
      }

   }


   fun bind(shopTheSetViewModel: ShopTheSetViewModel, shopTheSetViewType: ShopTheSetViewType) {

      // This is null when the list for the chosen row is null. A null cell passes a null URL to
      // Glide.
      val shopTheSetCellViewModel: ShopTheSetCellViewModel? =

         when (shopTheSetViewType) {

            ShopTheSetViewType.TOP_PRODUCT_VIEW ->
               shopTheSetViewModel.topProductCellViewModelList?.get(adapterPosition)

            ShopTheSetViewType.BOTTOM_PRODUCT_VIEW ->
               shopTheSetViewModel.bottomProductCellViewModelList?.get(adapterPosition)

         }

      Glide.with(imgProduct)
         .load(shopTheSetCellViewModel?.baseImageUrl())
         .into(imgProduct)

      productConfigs(shopTheSetViewModel, shopTheSetViewType)

   }

}
