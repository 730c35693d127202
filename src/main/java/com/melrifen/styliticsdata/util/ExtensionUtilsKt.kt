/*
 * Helpers over outfit models that pick an anchor item, build extra-info maps, choose the bundle
 * header context and hash strings. Each getExtraInfo variant yields a map holding "page_url" only
 * when an affiliate link exists, and an empty map otherwise. The Outfit and OutfitBundle variants
 * first find their anchor item through getAnchorItem.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.model.galleries.BundleContext
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSetItem
import java.security.MessageDigest

/**
 * Returns the first item whose remoteId equals primaryRemoteId, or null when items is null or
 * nothing matches.
 */
internal fun Outfit.getAnchorItem(): OutfitItem? {
    items?.forEach {
        if (this.primaryRemoteId == it.remoteId) return it
    }
    return null
}
internal fun Outfit.getExtraInfo(): Map<String, Any> {
    val item = getAnchorItem()
    val extraInfo = mutableMapOf<String, Any>()
    item?.affiliateLink?.let { extraInfo["page_url"] = it }
    return extraInfo
}

/**
 * Checks in a fixed order and returns the first hit: a purchased item with the primary ID, then a
 * browsed item with that ID, then each bundle item in list order, trying purchased before browsed.
 * The first two cases take the thumbnail from the bundle item with the same ID, which may be null,
 * while the scan uses the current item's image. With no personalization, or with no match, the
 * result is null.
 */
internal fun OutfitBundle.getHeaderDetails(): BundleContext? {
    if (personalization == null) return null

    personalization.purchasedItems?.firstOrNull { it.id == primaryMelrifenItemId }
        ?.let { purchasedItem ->
            return BundleContext(
                getHeaderThumbnail(purchasedItem.id, items),
                purchasedItem.name,
                purchasedItem.pairingMessage,
                ContextType.PURCHASED
            )
        }

    personalization.browsedItems?.firstOrNull { it.id == primaryMelrifenItemId }
        ?.let { browsedItem ->
            return BundleContext(
                getHeaderThumbnail(browsedItem.id, items),
                browsedItem.name,
                browsedItem.pairingMessage,
                ContextType.BROWSED
            )
        }

    items?.let {
        if (items.isNotEmpty()) {
            for (currentItem in items) {
                personalization.purchasedItems?.firstOrNull { it.id == currentItem.itemId }
                    ?.let { purchasedItem ->
                        return BundleContext(
                            currentItem.baseImageUrl,
                            purchasedItem.name,
                            purchasedItem.pairingMessage,
                            ContextType.PURCHASED
                        )
                    }

                personalization.browsedItems?.firstOrNull { it.id == currentItem.itemId }
                    ?.let { browsedItem ->
                        return BundleContext(
                            currentItem.baseImageUrl,
                            browsedItem.name,
                            browsedItem.pairingMessage,
                            ContextType.BROWSED
                        )
                    }
            }
        }
    }
    return null
}

private fun getHeaderThumbnail(id: Int?, galleryBundleItem: List<OutfitBundleItem>?) =
    galleryBundleItem?.firstOrNull { it.itemId == id }?.baseImageUrl

/**
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters, two per byte.
 */
internal fun String.toEncryptedValue(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}





/**
 * Performs the same lookup as the Outfit version, but over bundle items.
 */
internal fun OutfitBundle.getAnchorItem(): OutfitBundleItem? {
    items?.forEach {
        if (this.primaryRemoteId == it.remoteId) return it
    }
    return null
}
internal fun OutfitBundle.getExtraInfo(): Map<String, Any> {
    val item = getAnchorItem()
    val extraInfo = mutableMapOf<String, Any>()
    item?.affiliateLink?.let { extraInfo["page_url"] = it }
    return extraInfo
}

internal fun OutfitBundleItem.getExtraInfo(): Map<String, Any> {
    val extraInfo = mutableMapOf<String, Any>()
    affiliateLink?.let { extraInfo["page_url"] = it }
    return extraInfo
}

internal fun ShopTheSetItem.getExtraInfo(): Map<String, Any> {
    val extraInfo = mutableMapOf<String, Any>()
    affiliateLink?.let { extraInfo["page_url"] = it }
    return extraInfo
}
