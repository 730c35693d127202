/*
 * Flattens one outfit item, one outfit bundle item, or the acted-on item of a shop-the-set pair
 * into a map of tracking fields. Each secondary constructor maps its source into the private
 * primary constructor. trackingData then copies only the non-null fields into a fresh map under
 * fixed keys. Item image type is always the laydown value, so item_image_type is present in every
 * map.
 */
package com.melrifen.styliticsdata.model.engagements

import androidx.annotation.Keep
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.tracking.engagements.ItemImageType
import com.melrifen.styliticsdata.util.ShopTheSetEventType

/**
 * The primary constructor is private, so every instance comes from one of the three
 * source-specific constructors. The bundle constructor drops null entries from promotions. The
 * shop-the-set constructor fills id, prices, promotions and position from the action item only for
 * ShopTheSetEventType.ITEM, and leaves them null for any other event type. Only that constructor
 * sets collection ids.
 */
@Keep
internal class OutfitItemTrackingInfo private constructor(
    private val id: Int?,
    private val salePrice: Double?,
    private val price: Double?,
    private val promoText: List<String>?,
    private val contextType: String?,
    private val position: Int?,
    private val itemImageType: String?,
    private val collectionIds: List<Int>?
) {

    // for outfits tracking
    constructor(
        outfitItem: OutfitItem,
        position: Int
    ) : this(
        id = outfitItem.itemId,
        salePrice = outfitItem.salePrice,
        price = outfitItem.price,
        promoText = outfitItem.promotions,
        contextType = null,
        position = position,
        itemImageType = ItemImageType.LAYDOWN.value,
        collectionIds = null
    )

    // for outfit bundle tracking
    constructor(
        outfitBundleItem: OutfitBundleItem,
        position: Int
    ) : this(
        id = outfitBundleItem.itemId,
        salePrice = outfitBundleItem.salePrice,
        price = outfitBundleItem.price,
        promoText = outfitBundleItem.promotions?.filterNotNull(),
        contextType = outfitBundleItem.contextType?.value,
        position = position,
        itemImageType = ItemImageType.LAYDOWN.value,
        collectionIds = null
    )

    // for SHOP_THE_SET event
    constructor(
        shopTheSetItemsInfo: ShopTheSetItemsInfo,
        shopTheSetEventType: ShopTheSetEventType
    ) : this(
        id = if (shopTheSetEventType == ShopTheSetEventType.ITEM) shopTheSetItemsInfo.itemId else null,
        salePrice = if (shopTheSetEventType == ShopTheSetEventType.ITEM) shopTheSetItemsInfo.salePrice else null,
        price = if (shopTheSetEventType == ShopTheSetEventType.ITEM) shopTheSetItemsInfo.price else null,
        promoText = if (shopTheSetEventType == ShopTheSetEventType.ITEM) shopTheSetItemsInfo.promotions else null,
        contextType = null,
        position = if (shopTheSetEventType == ShopTheSetEventType.ITEM) shopTheSetItemsInfo.position else null,
        itemImageType = ItemImageType.LAYDOWN.value,
        collectionIds = shopTheSetItemsInfo.collectionIds
    )

    /**
     * Builds a new map on each call and skips nulls instead of storing them, so a missing field
     * shows up as an absent key. Example: a non-ITEM shop-the-set event with item ids 5 and 9
     * yields only item_image_type and collection_ids [5, 9].
     */
    fun trackingData(): Map<String, Any> {
        val outfitItemTrackingInfoMap = mutableMapOf<String, Any>()

        itemImageType?.let { outfitItemTrackingInfoMap["item_image_type"] = it }
        id?.let { outfitItemTrackingInfoMap["item_id"] = it }
        salePrice?.let { outfitItemTrackingInfoMap["item_sale_price"] = it }
        price?.let { outfitItemTrackingInfoMap["item_price"] = it }
        promoText?.let { outfitItemTrackingInfoMap["item_promo_texts"] = it }
        contextType?.let { outfitItemTrackingInfoMap["context_type"] = it }
        position?.let { outfitItemTrackingInfoMap["item_position"] = it }
        collectionIds?.let { outfitItemTrackingInfoMap["collection_ids"] = it }

        return outfitItemTrackingInfoMap
    }
}
