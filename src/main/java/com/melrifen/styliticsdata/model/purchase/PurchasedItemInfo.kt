package com.melrifen.styliticsdata.model.purchase

class PurchasedItemInfo {

    /**
     * The remote_id of the variant.
     */
    var remoteId: String?

    /**
     * Optional. An identifier for the product *item*.
     */
    var itemId: String?

    /**
     * The price of this item.
     */
    var price: Double?

    constructor(remoteId: String?, itemId: String?, price: Double?) {
        this.remoteId = remoteId
        this.itemId = itemId
        this.price = price
    }

    /**
     * Whole-number prices are widened, e.g. 25 becomes 25.0; a null price stays null.
     */
    constructor(remoteId: String?, itemId: String?, price: Int?) : this(
        remoteId, itemId, price?.toDouble()
    )

    /**
     * A null itemId is passed on as the text "null" rather than null, since Kotlin's toString on
     * null returns "null".
     */
    constructor(remoteId: String?, itemId: Int?, price: Double?) : this(
        remoteId, itemId.toString(), price
    )
}
