/*
 * View model for one item cell on an outfit landing page. It pairs one bundle item with its parent
 * bundle and the page's shared info, and it supplies what the cell displays: image, name, configs
 * and a price helper. Clicks go to the host's onItemClick listener if one is registered, and to
 * the item's affiliate link otherwise. Views notify the optional onItemView listener. Both kinds
 * of event are then tracked.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleItemInfo
import com.melrifen.ui.model.OutfitLandingPageConfigs
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.tracking.TrackOutfitItems
import com.melrifen.ui.utils.PriceUtility
import com.melrifen.ui.utils.getExtraInfo

class OlpItemsCellViewModel(
    private val outfitBundle: OutfitBundle,
    private val outfitBundleItem: OutfitBundleItem,
    private val outfitLandingPageInfo: OutfitLandingPageInfo,
    viewId: String
) {

    /**
     * Each cell view model owns its own tracker, and click and view events both go through it.
     */
    private val trackOutfitItems = TrackOutfitItems()

    /**
     * The same adapter position is used as the position in both listener payloads.
     */
    private fun getOutfitBundleInfo(index: Int): OutfitBundleInfo {
        return OutfitBundleInfo(outfitBundle, index)
    }

    private fun getOutfitBundleItemInfo(index: Int): OutfitBundleItemInfo {
        return OutfitBundleItemInfo(outfitBundleItem, index)
    }

    // ImageDimens -> 2 images will be shown side by side
    //             -> padding_outside_horizontal will be added to the left and right of the image
    //             -> padding_inside_horizontal will be added to the center between the image
    fun calculateImageDimens(widthInPixel: Int, density: Float): Int {
        // The result is half of what is left after the outer padding on both sides and one inner
        // gap, all scaled by density. For example, width 1080, density 2.5, outside 16 and inside
        // 8 give (1080 - 80 - 20) / 2 = 490, and toInt truncates any fraction.
        return ((widthInPixel - density * outfitLandingPageInfo.outfitLandingPageConfigs.items.paddingOutsideHorizontal * 2F
                - density * outfitLandingPageInfo.outfitLandingPageConfigs.items.paddingInsideHorizontal) / 2).toInt()
    }

    /**
     * This is read from the shared info on every call, so a config swapped in later by
     * OlpViewModel shows up here.
     */
    fun itemConfigs(): OutfitLandingPageConfigs.Item {
        return outfitLandingPageInfo.outfitLandingPageConfigs.item
    }

    fun itemImageUrl(): String? {
        // The transparent image wins, and the result is null only when both URLs are missing.
        return outfitBundleItem.transparentImageUrl ?: outfitBundleItem.imageUrl
    }

    fun itemName(): String? {
        return outfitBundleItem.name
    }

    /**
     * The affiliate-link fallback runs only when the elvis operator sees null, which happens when
     * no listener or no onItemClick is set.
     */
    fun onItemClick(position: Int, affiliateUrl: (String) -> Unit) {
        outfitLandingPageInfo.outfitLandingPageListeners?.onItemClick?.run {
            this.invoke(
                getOutfitBundleInfo(position),
                getOutfitBundleItemInfo(position)
            )
        } ?: kotlin.run {
            // If the item has no affiliate link, the callback is not called and the click only
            // gets tracked.
            getOutfitBundleItemInfo(position).outfitBundleItem.affiliateLink?.let { link -> affiliateUrl.invoke(link) }
        }

        // The click is tracked under ITEM_LIST whichever branch above handled it.
        trackOutfitItems.track(
            Event.CLICK,
            outfitBundleItem,
            position,
            outfitBundle.getExtraInfo(UIComponent.ITEM_LIST)
        )
    }

    /**
     * Unlike clicks, there is no fallback here: without an onItemView listener the view is only
     * tracked.
     */
    fun onItemView(position: Int) {
        outfitLandingPageInfo.outfitLandingPageListeners?.onItemView?.run {
            this.invoke(
                getOutfitBundleInfo(position),
                getOutfitBundleItemInfo(position)
            )
        }

        trackOutfitItems.track(
            Event.VIEW,
            outfitBundleItem,
            position,
            outfitBundle.getExtraInfo(UIComponent.ITEM_LIST)
        )
    }

    /**
     * A new PriceUtility is built on each call from the item's regular, sale and localized prices.
     */
    fun priceUtility(): PriceUtility {
        return PriceUtility(
            outfitBundleItem.price,
            outfitBundleItem.salePrice,
            outfitBundleItem.priceLocalized,
            outfitBundleItem.salePriceLocalized
        )
    }
}
