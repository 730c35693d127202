package com.vallario.core.model.loyalty

import com.vallario.core.model.order.OrderStatus

/** The order that redeeming an offer created. */
data class LoyaltyRedeemOffer(
    val orderId: String?,
    val loyaltyNumber: String?,
    val orderNumber: Long?,
    val orderStatus: OrderStatus,
    val fascia: String?,
    val orderLineItemRefs: List<String?>?,
    val orderLineItems: List<LoyaltyOrderLineItem>?
)
