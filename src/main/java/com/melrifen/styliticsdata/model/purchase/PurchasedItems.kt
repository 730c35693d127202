package com.melrifen.styliticsdata.model.purchase

/**
 * Holds the purchased items.
 */
data class PurchasedItems(

    /**
     * The currency of the purchase.
     */
    val currency: String,

    /**
     * Information for the purchased items.
     */
    val itemInfoList: List<PurchasedItemInfo>,

    /**
     * The identifier of the order.
     */
    val orderId: String? = null
)
