package com.vallario.core.model.loyalty

/** An experience or lottery reward, tracked by its shipment. */
data class LoyaltyOnEventRewardDetails(
    val trackingNumber: String?,
    val carrierType: String?
)
