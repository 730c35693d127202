/*
 * Models one order as read by Gson, with the subtotal, shipping, tax, total and discount read from
 * cent-named keys through PriceCentsToDollarSerializer and the rolled-up status passed through
 * StringCapitalizeDeserializer. Derived getters then work from these fields: a present
 * storeDetails marks a store-pickup order, and the status string is mapped to a PreOrderStatus
 * that the status flags compare against.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallario.coreandroid.deserializer.PriceCentsToDollarSerializer
import com.vallario.coreandroid.deserializer.StringCapitalizeDeserializer
import dateutils.TimeRangeConverter
import java.util.Date

data class PurchaseDetails(
    @SerializedName ("billingAddress")
    val billingAddress: Address,
    @SerializedName ("shippingAddress")
    val shippingAddress: Address,
    @SerializedName ("storeDetails")
    val storeDetails: StoreDetails?,
    @SerializedName ("orderDate")
    val orderDate: Long,
    @SerializedName ("deliveryDate")
    val deliveryDate: String?,
    @SerializedName ("orderId")
    val orderId: String,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName ("rawSubTotalCents")
    val rawSubTotal: Double,
    @JsonAdapter (PriceCentsToDollarSerializer::class)
    @SerializedName ("shippingCostCents")
    val shippingCost: Double,
    @JsonAdapter (PriceCentsToDollarSerializer::class)
    @SerializedName ("taxCents")
    val tax: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName ("totalCents")
    val total: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName ("totalDiscountCents")
    val totalDiscount: Double,
    @SerializedName ("shippingMethod")
    val shippingMethod: String,
    @SerializedName ("zipCode")
    val zipCode: String,
    @JsonAdapter(StringCapitalizeDeserializer::class)
    @SerializedName ("rolledUpOrderStatus")
    val rolledUpOrderStatus: String,
    @SerializedName ("items")
    val items: List<PurchaseItemDetail>,
    @SerializedName ("orderStatusPointsUsed")
    val orderStatusPointsUsed: String?,
    @SerializedName ("preOrder")
    val preOrder: Boolean?,
    @SerializedName ("preOrderLaunchDate")
    val preOrderLaunchDate: Long?,
    @SerializedName ("redeemEndDate")
    val redeemEndDate: Long?
) {
    // For pickup orders the store details themselves serve as the destination address, so callers
    // get one IAddress whichever way the order is fulfilled.
    val addressToShip: IAddress? get() = if (isBopisPurchase) storeDetails else shippingAddress

    // Pickup is decided only by storeDetails being non-null, not by shippingMethod.
    val isBopisPurchase get() = storeDetails != null

    /**
     * Get PreOrderStatus given PurchaseDetail's rolledupOrderStatus
     */
    val preOrderStatus get() = PreOrderStatus.fromString((rolledUpOrderStatus))

    // A missing preOrder field reads as false, the same as an explicit false.
    val isPreOrder get() = preOrder == true

    // Each status flag re-maps rolledUpOrderStatus on every read, and isPreRelease is separate
    // from isPreOrder, which comes from the boolean field.
    val isPreRelease get() = preOrderStatus == PreOrderStatus.PREORDER

    val isShipped get() = preOrderStatus == PreOrderStatus.SHIPPED

    val isCancelled get() = preOrderStatus == PreOrderStatus.CANCELLED

    // Null when redeemEndDate is absent; otherwise the epoch-millisecond value is wrapped in a
    // Date, passed through TimeRangeConverter.convertDate, and the result's time is returned.
    val cancellationDate get() = redeemEndDate?.let { TimeRangeConverter.convertDate(Date(it)).time }
}
