/*
 * Binds one collage cell of a hotspot RecyclerView from a shared HotspotViewModel, looking up that
 * cell's HotspotCellViewModel by adapterPosition. Product images are loaded into relativeLayout,
 * and each non-anchor item also gets a hidden info label in labelLayout that opens the item's
 * affiliate link in WebViewActivity. After the content is built, bind styles the cell and shows
 * the "shop the look" text and the info labels only when the model's selectedPosition equals this
 * holder's position. onWidgetClick and the click handlers update that shared selection state.
 * removeAllViews empties both containers, and setSizeToViews sizes them from the view model's
 * dimension pairs.
 */
package com.melrifen.ui.viewholder

import android.content.Intent
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.R
import com.melrifen.ui.TopLabelView
import com.melrifen.ui.model.HotspotViewListeners
import com.melrifen.ui.utils.ClickListenerUtils
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.Visibility
import com.melrifen.ui.utils.applyDimens
import com.melrifen.ui.view.HotspotInfoLabel
import com.melrifen.ui.view.ItemImageView
import com.melrifen.ui.view.WebViewActivity
import com.melrifen.ui.viewmodel.HotspotCellViewModel
import com.melrifen.ui.viewmodel.HotspotViewModel

internal class HotspotViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val parentLayout: ConstraintLayout = view.findViewById(R.id.item)
    private val imgShop: AppCompatImageView = view.findViewById(R.id.imgShop)
    private val relativeLayout: RelativeLayout = view.findViewById(R.id.relativeLayout)
    private val labelLayout: RelativeLayout = view.findViewById(R.id.labelLayout)
    private val llShopTheLook: LinearLayoutCompat = view.findViewById(R.id.llShopTheLook)
    private val tvShopTheLook: AppCompatTextView = view.findViewById(R.id.tvShopTheLook)
    /**
     * Internal rather than private, so code outside the holder in this module can reach the top
     * label.
     */
    internal val topLabelView: TopLabelView = view.findViewById(R.id.tvTopLabel)
    /**
     * Collects every info label created in addViewsDynamically, so infoLabelVisibility can show or
     * hide them together.
     */
    private val infoLabelList = mutableListOf<HotspotInfoLabel>()

    private fun addViewsDynamically(
        hotspotViewModel: HotspotViewModel,
        hotspotViewListeners: HotspotViewListeners
    ) {
        val hotspotCellViewModel =
            hotspotViewModel.hotspotCellViewModelList[adapterPosition]

        // Product container layout
        val width = relativeLayout.layoutParams.width
        // Layout params can hold MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead of pixels, so
        // hotspot positions are only meaningful once the container has explicit sizes, as
        // setSizeToViews applies.
        val height = relativeLayout.layoutParams.height

        // Load positions for hotspots
        hotspotCellViewModel.loadPositions(Size(width, height))

        val displayedItems = hotspotCellViewModel.displayedItems()
        // A null list adds nothing. A null entry still goes to ItemImageView.load but gets no
        // label, and index keeps counting slots, so later items keep their own indices for
        // isAnchorItem and affiliateLink.
        displayedItems?.forEachIndexed { index, item ->

            ItemImageView.load(
                relativeLayout,
                item,
                hotspotViewModel.collageDimens.second
            )

            item?.let {

                // The anchor item gets an image but no clickable info label.
                if (!hotspotCellViewModel.isAnchorItem(index)) {

                    val labelLayoutWidth = labelLayout.layoutParams.width
                    val labelLayoutHeight = labelLayout.layoutParams.height
                    val size = Size(labelLayoutWidth, labelLayoutHeight)

                    val context = parentLayout.context
                    val interactiveLabelView = HotspotInfoLabel(context)

                    // The (cell position, item index) pair tells the label which item in the view
                    // model it describes.
                    interactiveLabelView.load(
                        Pair(adapterPosition, index),
                        hotspotViewModel,
                        size
                    )

                    // Starts hidden; infoLabelVisibility reveals it only when this cell is the
                    // selected one.
                    Visibility.gone(interactiveLabelView)
                    labelLayout.addView(interactiveLabelView)

                    infoLabelList.add(interactiveLabelView)
                    interactiveLabelView.findViewById<AppCompatTextView>(R.id.tvInfoLabel)
                        .setOnClickListener {
                            ClickListenerUtils.preventMultipleClick(it)
                            // The view model decides whether to run this block; if it does, the
                            // tapped text view's context starts WebViewActivity with the item's
                            // link under the "affiliateLink" extra.
                            hotspotViewModel.onInfoLabelClick(adapterPosition, index) {
                                val resultIntent = Intent(it.context, WebViewActivity::class.java)
                                resultIntent.putExtra(
                                    "affiliateLink", hotspotCellViewModel
                                        .affiliateLink(index)
                                )
                                it.context.startActivity(resultIntent)
                            }

                            // The listener receives selectedPosition before the reset below clears
                            // it, so the two calls must stay in this order.
                            hotspotViewListeners.onInfoLabelClicked?.invoke(
                                hotspotViewModel.selectedPosition
                            )
                            // Resetting selected position
                            hotspotViewModel.resetShopLabelDisplayedCellPosition()
                        }
                }
            }
        }
    }

    private fun clickListeners(
        hotspotViewModel: HotspotViewModel,
        hotspotViewListeners: HotspotViewListeners
    ) {
        // Every tap reports BUNDLE_CTA. When shop-the-look is visible, the tap also records the
        // top-label position, passes the current selection to the listener, and then clears it.
        llShopTheLook.setOnClickListener {

            // Inside this lambda `it` is still the tapped llShopTheLook view, because the inner
            // lambda names its parameter productListScreenTemplate.
            hotspotViewModel.onShopClick { productListScreenTemplate ->
                ClickListenerUtils.preventMultipleClick(it)
                ProductListScreenManager.openProductListScreen(
                    it.context,
                    hotspotViewModel.hotspotCellViewModelList[adapterPosition]
                        .outfitForHotspot,
                    productListScreenTemplate
                )
            }
            // Runs whether or not onShopClick invoked its block.
            hotspotViewModel.onViewClick(adapterPosition, UIComponent.BUNDLE_CTA)

            if (hotspotViewModel.isShopTheLookVisible()) {

                hotspotViewModel.hotspotCellViewModelList[adapterPosition]
                    .updateTopLabelVisiblePosition(adapterPosition)

                hotspotViewListeners.onShopTheLookClicked?.invoke(
                    hotspotViewModel.selectedPosition
                )
                // Resetting selected position
                hotspotViewModel.resetShopLabelDisplayedCellPosition()

            }
        }
    }

    /**
     * Compares against the current selectedPosition, so after a selection change only a rebind
     * updates which cell shows its labels.
     */
    private fun infoLabelVisibility(hotspotViewModel: HotspotViewModel) {
        // Show information labels only for the selected cell
        infoLabelList.forEach { infoLabelView ->

            if (hotspotViewModel.selectedPosition == adapterPosition) {
                Visibility.visible(infoLabelView)
            } else {
                Visibility.gone(infoLabelView)
            }
        }
    }

    private fun shopTheLookConfig(hotspotViewModel: HotspotViewModel) {
        val shopTheLookView = tvShopTheLook

        // If the view model never calls this block, the text keeps its layout defaults.
        hotspotViewModel.shopTheLookConfigs { shopTheLook ->

            shopTheLookView.apply {
                text = shopTheLook.title
                typeface = ResourcesCompat.getFont(
                    context,
                    shopTheLook.fontFamilyAndWeight
                )
                setTextColor(ContextCompat.getColor(context, shopTheLook.fontColor))
                // The configured size is applied in scaled pixels, so it follows the user's
                // font-size setting.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, shopTheLook.fontSize)
            }
        }
    }

    private fun shopTheLookVisibility(hotspotViewModel: HotspotViewModel) {

        if (hotspotViewModel.selectedPosition == adapterPosition) {
            Visibility.visible(tvShopTheLook)
        } else {
            Visibility.gone(tvShopTheLook)
        }
    }

    /**
     * Shows the top label only when the cell allows it and a label style, an outfit label and a
     * matching config all exist. If showTopLabel is true but any of these is missing, visibility
     * is left as it was.
     */
    private fun topLabelConfig(hotspotViewModel: HotspotViewModel) {
        val hotspotCellViewModel = hotspotViewModel.hotspotCellViewModelList[adapterPosition]
        val selectedOutfit = hotspotCellViewModel.outfitForHotspot
        val labelStyle = ExperienceConfigManager.getLabelStyle()

        if (hotspotCellViewModel.showTopLabel()) {
            if (labelStyle != null) {
                val label = selectedOutfit.label
                label?.let {
                    hotspotViewModel.topLabelConfig { topLabels ->
                        topLabels.getConfig(labelStyle)?.let {

                            topLabelView.load(
                                it,
                                label
                            )
                            topLabelView.visibility = View.VISIBLE
                        }
                    }
                }
            }

        } else {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            topLabelView.visibility = View.INVISIBLE
        }
    }

    private fun widgetConfig(
        hotspotViewModel: HotspotViewModel
    ) {
        hotspotViewModel.widgetBackground {
            parentLayout.setBackgroundResource(it)
        }
    }

    fun bind(
        hotspotViewModel: HotspotViewModel,
        hotspotViewListeners: HotspotViewListeners
    ) {

        // Content is built first. Styling and visibility then read the current selectedPosition,
        // and the click listeners are attached last.
        addViewsDynamically(hotspotViewModel, hotspotViewListeners)

        widgetConfig(hotspotViewModel)

        shopTheLookConfig(hotspotViewModel)
        shopTheLookVisibility(hotspotViewModel)

        infoLabelVisibility(hotspotViewModel)
        topLabelConfig(hotspotViewModel)
        clickListeners(hotspotViewModel, hotspotViewListeners)
    }

    /**
     * Reports a COLLAGE engagement and makes this cell the selected one.
     * resetLastSelectedTopLabelPosition runs before lastSelectedPosition is overwritten, while the
     * previous selection is still stored.
     */
    fun onWidgetClick(hotspotViewModel: HotspotViewModel) {
        hotspotViewModel.onViewClick(adapterPosition, UIComponent.COLLAGE)
        hotspotViewModel.onWidgetClick(adapterPosition)

        hotspotViewModel.resetLastSelectedTopLabelPosition(adapterPosition)
        hotspotViewModel.lastSelectedPosition = adapterPosition

        hotspotViewModel.hotspotCellViewModelList[adapterPosition]
            .updateTopLabelVisiblePosition(adapterPosition)
    }

    /**
     * Empties both containers, so the next addViewsDynamically does not add images and labels on
     * top of those from an earlier bind.
     */
    fun removeAllViews() {
        relativeLayout.removeAllViews()
        labelLayout.removeAllViews()
    }

    fun setSizeToViews(hotspotViewModel: HotspotViewModel) {

        parentLayout.applyDimens(hotspotViewModel.collageDimens)
        relativeLayout.applyDimens(hotspotViewModel.productContainerDimens)
        labelLayout.applyDimens(hotspotViewModel.hotspotContainerDimens)
    }

}
