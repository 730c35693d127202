package com.vallario.core.model.order.temporal

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address
import com.vallario.core.model.order.PreOrderStatus
import com.vallario.coreandroid.deserializer.PriceCentsToDollarSerializer
import com.vallario.coreandroid.deserializer.StringCapitalizeDeserializer
import com.vallario.coreandroid.models.PurchaseItemDetail
import com.vallario.coreandroid.models.StoreDetails

/**
 * An order or pre-order as the legacy REST order details (Account/OrderDetails/{id}) return it.
 * Amounts arrive in cents and are read as dollars; orderDate is in epoch seconds, the pre-order's
 * launch and redeem end (its cancel deadline) in epoch milliseconds.
 */
data class PurchaseDetails(
    @SerializedName("billingAddress")
    val billingAddress: Address?,
    @SerializedName("shippingAddress")
    val shippingAddress: Address?,
    @SerializedName("storeDetails")
    val storeDetails: StoreDetails?,
    @SerializedName("orderDate")
    val orderDate: Long,
    @SerializedName("deliveryDate")
    val deliveryDate: String?,
    @SerializedName("orderId")
    val orderId: String,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName("rawSubTotalCents")
    val rawSubTotal: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName("shippingCostCents")
    val shippingCost: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName("taxCents")
    val tax: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName("totalCents")
    val total: Double,
    @JsonAdapter(PriceCentsToDollarSerializer::class)
    @SerializedName("totalDiscountCents")
    val totalDiscount: Double,
    @SerializedName("shippingMethod")
    val shippingMethod: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @JsonAdapter(StringCapitalizeDeserializer::class)
    @SerializedName("rolledUpOrderStatus")
    val rolledUpOrderStatus: String?,
    @SerializedName("items")
    val items: List<PurchaseItemDetail>,
    @SerializedName("preOrder")
    val preOrder: Boolean?,
    @SerializedName("preOrderLaunchDate")
    val preOrderLaunchDate: Long?,
    @SerializedName("redeemEndDate")
    val redeemEndDate: Long?
) {
    /** Any store details, even empty ones, mark an in-store pickup. */
    val isBopisPurchase: Boolean get() = storeDetails != null

    val preOrderStatus: PreOrderStatus get() = PreOrderStatus.fromString(rolledUpOrderStatus)

    /** An absent preOrder field counts as not a pre-order. */
    val isPreOrder: Boolean get() = preOrder == true

    /** A shipped order can be tracked through its items' tracking links. */
    val isTrackable: Boolean get() = preOrderStatus == PreOrderStatus.SHIPPED

    /** The last moment a pre-order can be cancelled: the redeem end date. */
    val expiryDate: Long? get() = redeemEndDate

    fun showsExpiryDate(): Boolean = redeemEndDate != null

    val deliveryInfo: String? get() = deliveryDate

    /** A pickup order is collected rather than delivered. */
    fun hasAlternateDelivery(): Boolean = isBopisPurchase
}
