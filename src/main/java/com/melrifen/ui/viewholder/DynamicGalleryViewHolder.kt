/*
 * Binds one cell of a dynamic gallery: a header with a thumbnail, pairing message and product
 * name, a bundle image, and a footer with a shop-this-look button. All of it is styled from
 * configs supplied by DynamicGalleryViewModel. Cell data comes from the view model's cell list at
 * this holder's adapter position, while the styling configs come from the same view model for
 * every cell. Tapping the button reports the position to the view model, guards against repeated
 * taps, and opens the product list screen for the cell's bundle when the view model allows it.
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
import com.melrifen.ui.utils.ClickListenerUtils.preventMultipleClick
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.viewmodel.DynamicGalleryViewModel

/**
 * Views are looked up once; each bind for a recycled position sets all text, images and styling
 * again and replaces the button's click listener.
 */
internal class DynamicGalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imgHeaderThumbnail: AppCompatImageView = view.findViewById(
        R.id.imgHeaderThumbnail)
    private val tvPairingMessage: AppCompatTextView = view.findViewById(R.id.tvPairingMessage)
    private val tvItemName:AppCompatTextView = view.findViewById(R.id.tvItemName)
    private val tvShopThisLook:AppCompatTextView = view.findViewById(R.id.tvShopThisLook)
    private val imgBundle: AppCompatImageView = view.findViewById(R.id.imgBundle)
    private val clHeader: ConstraintLayout = view.findViewById(R.id.clHeader)
    private val clFooter: ConstraintLayout = view.findViewById(R.id.clFooter)
    private val cardView: CardView = view.findViewById(R.id.cardView)
        /**
         * Runs the card styling, then the header, the bundle image and the footer; bind and the
         * header helper each look up the cell themselves by adapterPosition.
         */
        fun bind(dynamicGalleryViewModel: DynamicGalleryViewModel) {
            widgetConfigs(dynamicGalleryViewModel)
            headerContextConfigs(dynamicGalleryViewModel)
            val dynamicGalleryViewModels =
                dynamicGalleryViewModel.dynamicGalleryCellViewModelList?.get(adapterPosition)
            Glide.with(imgBundle)
                .load(dynamicGalleryViewModels?.bundleUrl)
                .into(imgBundle)
            bottomLabelConfigs(dynamicGalleryViewModel)
            tvShopThisLook.setOnClickListener { tvShopTheLook ->
                dynamicGalleryViewModel.onClick(adapterPosition)
                preventMultipleClick(tvShopTheLook)
                // The screen opens only when the cell exists, it has a gallery bundle, and the
                // view model says a product list should be shown; otherwise the tap only notifies
                // the view model.
                dynamicGalleryViewModels?.let {
                    dynamicGalleryViewModels.galleryBundle()?.let{
                        if (dynamicGalleryViewModel.shouldDisplayProductList()) {
                            ProductListScreenManager.openOutfitBundleProductListScreen(
                                tvShopTheLook.context, dynamicGalleryViewModels.galleryBundle(),
                                dynamicGalleryViewModel.galleryProductListScreenConfig()
                            )
                        }
                    }
                }
            }
        }

        /**
         * Fills the header from the cell's headerDetails and styles it from headerContextConfigs;
         * colors are resource ids resolved through ContextCompat, text sizes are sp, and padding
         * is dp converted with density.
         */
        private fun headerContextConfigs(dynamicGalleryViewModel: DynamicGalleryViewModel) {
        val dynamicGalleryViewModels = dynamicGalleryViewModel.dynamicGalleryCellViewModelList?.get(adapterPosition)
         val dynamicGalleryItem = dynamicGalleryViewModels?.headerDetails
            val headerContextConfig = dynamicGalleryViewModel.headerContextConfigs()
            clHeader.apply {
             setBackgroundColor(ContextCompat.getColor(context, headerContextConfig.backgroundColor))
                val headerPaddingHorizontal = (headerContextConfig.paddingHorizontal * resources.displayMetrics.density).toInt()
                val headerPaddingVertical = (headerContextConfig.paddingVertical* resources.displayMetrics.density).toInt()
                setPadding(headerPaddingHorizontal,headerPaddingVertical,headerPaddingHorizontal,headerPaddingVertical)
          }
         Glide.with(imgHeaderThumbnail).load(dynamicGalleryItem?.imageUrl).into(imgHeaderThumbnail)
         // imageBackgroundColor is applied as a background resource rather than as a resolved
         // color.
         imgHeaderThumbnail.setBackgroundResource(headerContextConfig.imageBackgroundColor)
         tvPairingMessage.apply {
             text = dynamicGalleryItem?.pairingMessage
             typeface = ResourcesCompat.getFont(context,headerContextConfig.titleFontFamilyAndWeight)
             setTextColor(ContextCompat.getColor(context, headerContextConfig.titleFontColor))
             setTextSize(TypedValue.COMPLEX_UNIT_SP,headerContextConfig.titleFontSize)
         }
         tvItemName.apply {
             text = dynamicGalleryItem?.productName
             typeface = ResourcesCompat.getFont(context,headerContextConfig.productNameFontFamilyAndWeight)
             setTextColor(ContextCompat.getColor(context, headerContextConfig.productNameFontColor))
             setTextSize(TypedValue.COMPLEX_UNIT_SP, headerContextConfig.productNameFontSize)
             // Extra line spacing is converted from sp to px through applyDimension, which follows
             // the user's font scale; the multiplier of 1.0 keeps the normal spacing as it is.
             this.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, headerContextConfig.productNameVerticalSpacing,resources.displayMetrics),1.0f)
         }
     }

    /**
     * Styles the footer and the shop-this-look button; padding values are dp, e.g. 12 dp at
     * density 3 gives 36 px, truncated to whole pixels.
     */
    private fun bottomLabelConfigs(dynamicGalleryViewModel: DynamicGalleryViewModel) {
         val bottomLabelConfig = dynamicGalleryViewModel.bottomLabelConfigs()
         clFooter.apply {
             setBackgroundColor(ContextCompat.getColor(context, bottomLabelConfig.backgroundColor))
            val paddingPixelHorizontal = (bottomLabelConfig.paddingHorizontal * resources.displayMetrics.density).toInt()
            val paddingPixelVertical =(bottomLabelConfig.paddingVertical * resources.displayMetrics.density).toInt()
            setPadding(paddingPixelHorizontal,paddingPixelVertical,paddingPixelHorizontal,paddingPixelVertical)
         }
         tvShopThisLook.apply {
             text = bottomLabelConfig.ctaTitle
             typeface = ResourcesCompat.getFont(context,bottomLabelConfig.fontFamilyAndWeight)
             setTextColor(ContextCompat.getColor(context, bottomLabelConfig.fontColor))
             setTextSize(TypedValue.COMPLEX_UNIT_SP,bottomLabelConfig.fontSize)
             // ctaBackgroundColor is used as a background resource id, unlike the footer color,
             // which is resolved as a color.
             setBackgroundResource(bottomLabelConfig.ctaBackgroundColor)
             val paddingPixelHorizontal =  (bottomLabelConfig.ctaPaddingHorizontal * resources.displayMetrics.density).toInt()
             val paddingPixelVertical =(bottomLabelConfig.ctaPaddingVertical * resources.displayMetrics.density).toInt()
             setPadding(paddingPixelHorizontal,paddingPixelVertical,paddingPixelHorizontal,paddingPixelVertical)

         }

     }

    private fun widgetConfigs(dynamicGalleryViewModel: DynamicGalleryViewModel) {
     val widgetConfig = dynamicGalleryViewModel.widgetConfigs()
     cardView.apply {
         // The corner radius stays a float in px, so 8 dp at density 2.625 gives 21.0 without
         // truncation.
         radius = widgetConfig.cornerRadius * resources.displayMetrics.density
         setCardBackgroundColor(ContextCompat.getColor(context,widgetConfig.backgroundColor))
     }
    }
}
