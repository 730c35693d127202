package com.melrifen.styliticsdata.model.galleries

import W6.c_2
import java.io.Serializable

/**
 * Either list may be null, so treat null separately from an empty list.
 */
data class Personalization(@c_2("purchased_items")
                           val purchasedItems: List<PurchasedItem>?,
                           @c_2("browsed_items")
                           val browsedItems: List<BrowsedItem>?) :Serializable {
}
