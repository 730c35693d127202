/*
 * Pairs the purchased_items and browsed_items lists read from JSON; either list is null when its
 * key is absent.
 */
package com.melrifen.styliticsdata.model.galleries

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Personalization(@SerializedName("purchased_items")
                           val purchasedItems: List<PurchasedItem>?,
                           @SerializedName("browsed_items")
                           val browsedItems: List<BrowsedItem>?) :Serializable {
}
