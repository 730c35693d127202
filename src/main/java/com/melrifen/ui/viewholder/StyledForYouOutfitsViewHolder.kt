/*
 * Binds one outfit card in a styled-for-you list. bind looks up the outfit for this adapter
 * position in the parent cell view model and loads its image. It then styles the card, the footer
 * and the similar-items badge from that cell's configs, and skips each step whose config is null.
 * The "shop this look" text reports the click to the cell view model and can open the outfit
 * bundle's product list screen.
 */
package com.melrifen.ui.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.utils.ClickListenerUtils
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.Visibility
import com.melrifen.ui.utils.padding
import com.melrifen.ui.utils.updateDrawableBackgroundColor
import com.melrifen.ui.viewmodel.StyledForYouCellViewModel
import com.melrifen.ui.viewmodel.StyledForYouOutfitsViewModel

class StyledForYouOutfitsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

   private val cardView: CardView = view.findViewById(R.id.cardView)
   private val imgBundle: AppCompatImageView = view.findViewById(R.id.imgBundle)
   private val tvShopThisLook: AppCompatTextView = view.findViewById(R.id.tvShopThisLook)
   private val clFooter: ConstraintLayout = view.findViewById(R.id.clFooter)
   private val rlSimilarItems: RelativeLayout = view.findViewById(R.id.rlSimilarItems)
   private val tvSimilarItems: AppCompatTextView = view.findViewById(R.id.tvSimilarItems)

   private fun bottomLabelConfigs(styledForYouCellViewModel: StyledForYouCellViewModel?) {
      styledForYouCellViewModel?.bottomLabelConfigs()?.let {
         clFooter.setBackgroundColor(ContextCompat.getColor(clFooter.context, it.backgroundColor))
         it.run {
            // Config paddings are in dp and are turned into pixels by multiplying by the display
            // density, then truncated with toInt. For example, 12 dp at density 2.75 gives 33 px.
            val padding = paddingHorizontal * clFooter.resources.displayMetrics.density
            val verticalPadding = paddingVertical * clFooter.resources.displayMetrics.density
            clFooter.setPadding(padding.toInt(), verticalPadding.toInt(), padding.toInt(), verticalPadding.toInt())
         }

         tvShopThisLook.apply {

            text = it.ctaTitle

            // Fonts, colors and backgrounds in the config are resource ids, resolved through the
            // view's context here.
            typeface = ResourcesCompat.getFont(context, it.fontFamilyAndWeight)

            setTextColor(ContextCompat.getColor(context, it.fontColor))

            setTextSize(TypedValue.COMPLEX_UNIT_SP, it.fontSize.toFloat())

            // ctaBackgroundColor is loaded as a drawable resource, not as a color int.
            background = ContextCompat.getDrawable(context, it.ctaBackgroundColor)

            val padding = it.ctaPaddingHorizontal * resources.displayMetrics.density
            val txtVerticalPadding = it.ctaPaddingVertical * resources.displayMetrics.density
            setPadding(
               padding.toInt(),
               txtVerticalPadding.toInt(),
               padding.toInt(),
               txtVerticalPadding.toInt()
            )

         }
      }

   }

   private fun similarItemsBadgeConfigs(
      styledForYouCellViewModel: StyledForYouCellViewModel?,
      shouldDisplayBadge: Boolean,
   ) {

      // Styling is applied only when the badge is shown. Otherwise the badge is set to gone so it
      // takes no layout space.
      if (shouldDisplayBadge) {
         styledForYouCellViewModel?.similarItemsConfigs()?.let {
            rlSimilarItems.run {
               val verticalPadding = it.badgeVerticalSpacing padding rlSimilarItems
               val horizontalPadding = it.badgeHorizontalSpacing padding rlSimilarItems
               setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
               updateDrawableBackgroundColor(it.badgeBackgroundColor)
            }

            tvSimilarItems.run {
               setTextColor(ContextCompat.getColor(context, it.badgeFontColor))
               typeface = ResourcesCompat.getFont(context, it.badgeFontFamilyAndWeight)
               setTextSize(TypedValue.COMPLEX_UNIT_SP, it.badgeFontSize.toFloat())
            }

         }
         // Visibility is set in both branches because holders are recycled. Whatever a previous
         // bind left must be overwritten here.
         Visibility visible rlSimilarItems

      } else {
         Visibility gone rlSimilarItems
      }

   }

   private fun widgetConfigs(styledForYouCellViewModel: StyledForYouCellViewModel?) {
      styledForYouCellViewModel?.widgetConfigs()?.let {
         // The corner radius is converted from dp to pixels in the same way as the paddings.
         cardView.radius = it.cornerRadius * cardView.resources.displayMetrics.density
         cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, it.backgroundColor))
      }
   }

   fun bind(styledForYouCellViewModel: StyledForYouCellViewModel?) {

      // If the cell or its list is null, the outfit is null. The image load then gets a null URL
      // and the badge step is skipped.
      val styledForYouOutfitsViewModel =
         styledForYouCellViewModel?.styledForYouOutfitsViewModelList?.get(adapterPosition)

      val imageUrl = styledForYouOutfitsViewModel?.getImageUrl()

      widgetConfigs(styledForYouCellViewModel)

      Glide.with(imgBundle)
         .load(imageUrl)
         .into(imgBundle)

      bottomLabelConfigs(styledForYouCellViewModel)

      // With a null outfit, the badge keeps the visibility and styling from this holder's previous
      // bind.
      styledForYouOutfitsViewModel?.run {
         similarItemsBadgeConfigs(styledForYouCellViewModel, isSimilarItemAvailable())
      }

      // A new listener is set on every bind, so it captures the current outfit. adapterPosition,
      // however, is read when the click happens.
      tvShopThisLook.setOnClickListener {

         styledForYouCellViewModel?.onOutfitClickCTA(adapterPosition)

         // This runs after the click is reported to the view model and before the optional
         // navigation.
         ClickListenerUtils preventMultipleClick it

         // The product list screen opens only when the outfit has a bundle and
         // shouldDisplayProductList is true. Otherwise the click is only reported.
         if (styledForYouOutfitsViewModel?.outfitBundle() != null && styledForYouOutfitsViewModel.shouldDisplayProductList()) {

            ProductListScreenManager.openOutfitBundleProductListScreen(
               it.context,
               styledForYouOutfitsViewModel.outfitBundle(),
               styledForYouOutfitsViewModel.outfitBundleProductListScreenConfig()
            )

         }

      }
   }

}
