/*
 * Binds one outfit into a card that shows either a single outfit image or a mix-and-match collage
 * of separate item images. It then styles the card, its top and bottom labels and a shop-the-model
 * badge from the template's ClassicConfig. bind picks the mode from MixAndMatchManager's
 * per-request info and the outfit's coordinates, and the same styling helpers run after it in both
 * modes. In collage mode each item view can get a click handler that asks MixAndMatchManager for
 * the next item, records the swap, reports the old and new ids to the template listener and
 * updates displayedItems at the same index. setSizeToViews is called on its own to size the card
 * and both content views.
 */
package com.melrifen.ui.viewholder

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.R
import com.melrifen.ui.TopLabelView
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.ClassicConfig
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.Visibility.gone
import com.melrifen.ui.utils.Visibility.visible
import com.melrifen.ui.utils.applyDimens
import com.melrifen.ui.utils.hasCords
import com.melrifen.ui.utils.oldAndNewItemIds
import com.melrifen.ui.view.ItemImageView

/**
 * View references are looked up once per inflated row, but RecyclerView may call bind many times
 * on the same holder, so each bind sets the visibility of both content views again.
 */
class ClassicViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val imgOutfit: AppCompatImageView = view.findViewById(R.id.imgOutfit)
    private val imgShopTheModel: AppCompatImageView = view.findViewById(R.id.imgShopTheModel)
    private val cardLayout: ConstraintLayout = view.findViewById(R.id.item)
    private val tvBottomLabel: AppCompatTextView = view.findViewById(R.id.tvBottomLabel)
    /**
     * Container for the item image views in collage mode; it is public and gets the same size as
     * imgOutfit in setSizeToViews.
     */
    val relativeLayout:RelativeLayout = view.findViewById(R.id.relativeLayout)
    private val topLabelView: TopLabelView = view.findViewById(R.id.tvTopLabel)
    /**
     * Items now shown in the collage, indexed like the views loaded for them; replaced on every
     * collage bind, left null when MixAndMatchManager returns no items, and changed in place by
     * swaps.
     */
    var displayedItems: MutableList<DisplayedItem>? = mutableListOf()
    fun bind(outfit: Outfit, outfitsTemplate: OutfitsTemplate.Classic, templateHeight: Int) {
        val mixAndMatchManagerInfo = MixAndMatchManager.getMixAndMatchManagerInfo(outfit.requestId)
        // Collage mode needs all three: info registered for this outfit's requestId, mix-and-match
        // enabled in it, and coordinates on the outfit; if any is missing the single image is
        // shown instead.
        if (mixAndMatchManagerInfo != null && mixAndMatchManagerInfo.isMixAndMatchEnabled && outfit.hasCords()) {
            addViewsDynamically(outfit, outfitsTemplate, templateHeight)
            visible(relativeLayout)
            gone(imgOutfit)
            // Only the view that is shown gets the widget top spacing as its top margin.
            relativeLayout.layoutParams = layoutParams(relativeLayout, outfitsTemplate.classicConfig.widgetTopSpacing)
        } else {
            // Uses the transparent image, and imageUrl only when transparentImageUrl is null.
            Glide.with(imgOutfit).load(outfit.transparentImageUrl ?: outfit.imageUrl)
                .into(imgOutfit)
            gone(relativeLayout)
            visible(imgOutfit)
            imgOutfit.layoutParams = layoutParams(imgOutfit, outfitsTemplate.classicConfig.widgetTopSpacing)
        }
        // Styling runs in both modes, after the content view has been chosen.
        widgetConfig(outfitsTemplate.classicConfig)
        topLabelConfig(outfitsTemplate.classicConfig,outfit)
        bottomLabelConfig(outfitsTemplate.classicConfig)
        shopTheModelConfig(outfitsTemplate.classicConfig,outfit)
    }

    private fun addViewsDynamically(outfit: Outfit,outfitsTemplate: OutfitsTemplate.Classic,templateHeight: Int) {
        // Outfits without an id get no item views
        val outfitId = outfit.id?.toInt() ?: return
        val itemsToDisplay = MixAndMatchManager.itemsToDisplayFor(outfit)
        displayedItems = itemsToDisplay?.toMutableList()
        displayedItems?.forEachIndexed { index, displayedItem ->
                    ItemImageView.load(relativeLayout,displayedItem,templateHeight) { localImageView->
                         if(outfitsTemplate.isItemSwapEnabled) {
                             localImageView.setOnClickListener { view ->
                                 val previousDisplayedItem = displayedItems?.get(index)
                                 val newDisplayedItem = previousDisplayedItem?.let {
                                     MixAndMatchManager.nextItemToDisplay(
                                         outfit,
                                         it.outfitItemId, it.replacementItemId
                                     )
                                 }
                                 // With no current item or no next item, the slot, the listener
                                 // and the image are left unchanged.
                                 if (newDisplayedItem != null) {
                                     // Order on a swap: the manager records it, the listener gets
                                     // the outfit id with the old and new item ids, then the slot
                                     // and its image are replaced.
                                     MixAndMatchManager.swapped(newDisplayedItem, outfit)
                                     val (oldItemId, newItemId) = previousDisplayedItem.oldAndNewItemIds(
                                         newDisplayedItem
                                     )
                                     outfitsTemplate.classicListener?.onItemSwap?.invoke(
                                         outfitId,
                                         oldItemId, newItemId
                                     )
                                     displayedItems?.set(index, newDisplayedItem)
                                     Glide.with(view).load(newDisplayedItem.imageUrl)
                                         .into(localImageView)
                                 }
                             }
                         }
            }
        }
    }

    /**
     * The card takes the collage size and both content views take the product container size, so
     * whichever view bind left visible already has the right size.
     */
    fun setSizeToViews(collageDimens: Pair<Int, Int>, productContainerDimens: Pair<Int, Int>) {
      cardLayout.let { it.applyDimens(collageDimens) }
      relativeLayout.let { it.applyDimens(productContainerDimens) }
      imgOutfit.let { it.applyDimens(productContainerDimens) }

  }

    private fun bottomLabelConfig(classicConfig: ClassicConfig) {
        val bottomLabel = classicConfig.bottomLabel
        tvBottomLabel.apply {
            typeface =  ResourcesCompat.getFont(context,bottomLabel.fontFamilyAndWeight)
            setTextColor(ContextCompat.getColor(context, bottomLabel.fontColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP,bottomLabel.fontSize)
            setBackgroundResource(bottomLabel.background)
            text = bottomLabel.title
            if(bottomLabel.showUnderLine){
                this.paintFlags =
                    this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
           // Padding values are dp; multiplying by density gives px, truncated, e.g. 6 dp at
           // density 2.5 gives 15 px.
           val paddingPixelHorizontal = (bottomLabel.paddingHorizontal * resources.displayMetrics.density).toInt()
            val paddingPixelVertical =(bottomLabel.paddingVertical * resources.displayMetrics.density).toInt()
            setPadding(paddingPixelHorizontal,paddingPixelVertical,paddingPixelHorizontal,paddingPixelVertical)
        }
        val marginBottomInPx = (bottomLabel.bottomSpacing * tvBottomLabel.resources.displayMetrics.density).toInt()
        // The top margin is a fixed 5 px and is not scaled by density like the bottom spacing.
        val topMarginInPx = 5
        // The cast requires the label's parent to give it margin layout params; assigning the same
        // object back makes the view lay out again.
        val layoutMargins = (tvBottomLabel.layoutParams as ViewGroup.MarginLayoutParams)
        layoutMargins.setMargins(0, topMarginInPx, 0, marginBottomInPx)
        tvBottomLabel.layoutParams = layoutMargins
    }

    /**
     * Sets the top margin from widgetTopSpacing in dp and resets the other three margins to 0,
     * e.g. 12 dp at density 2.75 gives 33 px. It changes and returns the view's own params object,
     * and the caller assigns it back so the change takes effect.
     */
    private fun layoutParams(view: View,widgetTopSpacing: Float): ViewGroup.MarginLayoutParams {
        val topMarginInPx = (widgetTopSpacing * view.resources.displayMetrics.density).toInt()
        val params = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, topMarginInPx, 0, 0)
        }
        return params
    }


    private fun shopTheModelConfig(classicConfig: ClassicConfig,outfit: Outfit) {
        val shopTheModel = classicConfig.shopTheModel
        // onModelImage is nullable, so only true shows the badge; false and null both hide it.
        when(outfit.onModelImage) {
            true ->{
              imgShopTheModel.apply {
                  val widthPixel = (shopTheModel.width* resources.displayMetrics.density).toInt()
                  val heightPixel = (shopTheModel.height* resources.displayMetrics.density).toInt()
                  // New FrameLayout params replace the old ones, sized from the badge's dp width
                  // and height and placed by the configured gravity value.
                  val layoutParams = FrameLayout.LayoutParams(widthPixel,heightPixel)
                  layoutParams.gravity = shopTheModel.position.value
                 this.layoutParams = layoutParams
                  // The configured name is handed to Glide as the image to load.
                  Glide.with(context).load(shopTheModel.name).into(this)
                  visible(this)
              }
            }
            null -> {
                gone(imgShopTheModel)
            }
            else ->{
                gone(imgShopTheModel)
            }
        }
    }

    private fun topLabelConfig(classicConfig: ClassicConfig,outfit: Outfit){
        // Without a label style nothing here runs, and the label keeps its visibility from the
        // previous bind. A missing outfit label or no config for this style makes the chain yield
        // null, and the label becomes INVISIBLE, so it still takes up its space.
        ExperienceConfigManager.getLabelStyle()?.let { labelStyle ->
            outfit.label?.let { title ->
                classicConfig.topLabel.getConfig(labelStyle)?.let {labelConfig->
                    labelConfig.position = classicConfig.topLabelPosition
                    // The config's position has just been overwritten with the template's
                    // topLabelPosition, so that position is what the label loads with.
                    topLabelView.load(labelConfig,title)
                    topLabelView.visibility = View.VISIBLE

                }
            } ?: run { topLabelView.visibility = View.INVISIBLE }
        }
    }

    private fun widgetConfig(classicConfig: ClassicConfig) {
        cardLayout.setBackgroundResource(classicConfig.widgetBackground)
    }
}
