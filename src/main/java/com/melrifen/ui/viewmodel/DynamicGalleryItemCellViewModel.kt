/*
 * Backs one product row in a gallery bundle's product list. Click and view calls first notify the
 * optional product-list listener, via the onClick and onView extensions, with bundle and item info
 * at the same position. They then track the event for the item with PRODUCT_LIST extra info. Price
 * styling is copied from the config's itemPrice into a PriceConfigs, and a PriceUtility is built
 * from the item's regular and sale prices, raw and localized. With the defaults, a fresh config
 * and no listener, only tracking runs.
 */
package com.melrifen.ui.viewmodel

import android.content.Context
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.model.OutfitBundleInfo
import com.melrifen.ui.model.OutfitBundleItemInfo
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.model.PriceConfigs
import com.melrifen.ui.tracking.TrackOutfitItems
import com.melrifen.ui.utils.PriceUtility
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.onClick
import com.melrifen.ui.utils.onView

class DynamicGalleryItemCellViewModel(
    private val outfitBundle: OutfitBundle,
    private val outfitBundleItem: OutfitBundleItem,
    private val productListConfigs: OutfitBundleProductListConfig = OutfitBundleProductListConfig(),
    private val productListListener: OutfitBundleProductListListener? = null
) {

    private val trackOutfitItems = TrackOutfitItems()

    fun onItemClick(context: Context, position: Int) {
        productListListener?.onClick(
            context,
            OutfitBundleInfo(outfitBundle, position),
            OutfitBundleItemInfo(outfitBundleItem, position)
        )
        // Tracking runs whether or not a listener is set, so analytics still record clicks on rows
        // that have no host callback.
        trackOutfitItems.track(
            Event.CLICK,
            outfitBundleItem,
            position,
            outfitBundle.getExtraInfo(UIComponent.PRODUCT_LIST)
        )
    }

    fun onItemView(position: Int) {
        productListListener?.onView(
            OutfitBundleInfo(outfitBundle, position),
            OutfitBundleItemInfo(outfitBundleItem, position)
        )
        trackOutfitItems.track(
            Event.VIEW,
            outfitBundleItem,
            position,
            outfitBundle.getExtraInfo(UIComponent.PRODUCT_LIST)
        )
    }

    val itemNameConfigs: OutfitBundleProductListConfig.ItemName
        get() = productListConfigs.itemName

    fun priceConfig(): PriceConfigs {
        // Inside apply the itemPrice fields are read without a qualifier, and the return exits
        // priceConfig itself. The arguments are positional, so they must stay in the same order as
        // the PriceConfigs constructor.
        productListConfigs.itemPrice.apply {
            return PriceConfigs(
                fontFamilyAndWeight,
                fontSize,
                priceFontColor,
                salePriceFontColor,
                strikeThroughPriceFontColor,
                style,
                priceDecimal,
                swapPricesPosition,
                verticalSpacing
            )
        }
    }

    fun priceUtility(): PriceUtility {
        // Positional order: regular price, sale price, then their localized forms.
        return PriceUtility(
            outfitBundleItem.price,
            outfitBundleItem.salePrice,
            outfitBundleItem.priceLocalized,
            outfitBundleItem.salePriceLocalized
        )
    }

    val galleryBundleItem: OutfitBundleItem
        get() = outfitBundleItem

    fun productListConfig(): OutfitBundleProductListConfig = productListConfigs

    fun productListListener(): OutfitBundleProductListListener? = productListListener
}
