/*
 * Converts a replacement into an OutfitItem. The JvmName annotation fixes the Java class name, so
 * Java code calls ReplacementItemKt.toOutfitItem(replacement, item). Product data comes only from
 * the replacement. Context such as color, tags, coords, stock and department comes only from the
 * item passed in.
 */
@file:JvmName("ReplacementItemKt")

package com.melrifen.styliticsdata.model

// Builds an OutfitItem from this replacement, taking the fields a replacement lacks from the given item.
fun ReplacementItem.toOutfitItem(outfitItem: OutfitItem?): OutfitItem {
    // Every outfitItem field is read with a safe call, so a null item is accepted. Each borrowed
    // field then becomes null, except requestId: the elvis operator sets it to an empty string
    // whenever the item or its requestId is null.
    return OutfitItem(
        accountId = outfitItem?.accountId,
        accountUsername = this.accountUsername,
        affiliateLink = this.affiliateLink,
        baseImageUrl = outfitItem?.baseImageUrl,
        brand = this.brand,
        category = this.category,
        clientOriginalImageUrl = this.clientOriginalImageUrl,
        color = outfitItem?.color,
        gender = this.gender,
        imageUrl = this.imageUrl,
        itemId = this.itemId,
        largeImageUrl = this.largeImageUrl,
        name = this.name,
        otherClientItemIds = this.otherClientItemIds,
        pattern = outfitItem?.pattern,
        price = this.price,
        priceLocalized = this.priceLocalized,
        productId = this.productId,
        promotions = this.promotions,
        remoteId = this.remoteId,
        retailer = this.retailer,
        retailerColor = outfitItem?.retailerColor,
        retailerStyle = this.retailerStyle,
        salePrice = this.salePrice,
        salePriceLocalized = this.salePriceLocalized,
        sku = this.sku,
        skus = this.skus,
        smallImageUrl = this.smallImageUrl,
        stocked = outfitItem?.stocked,
        style = this.style,
        tags = outfitItem?.tags,
        username = this.username,
        coords = outfitItem?.coords,
        lookbookImageUrl = outfitItem?.lookbookImageUrl,
        department = outfitItem?.department,
        colorHex = outfitItem?.colorHex,
        transparentImageUrl = outfitItem?.transparentImageUrl,
        retailerCategory = outfitItem?.retailerCategory,
        requestId = outfitItem?.requestId ?: ""
    )
}
