/*
 * Coupon of a reservation or shipping reward; both reward kinds share this type.
 */
package com.vallario.core.model.loyalty

data class LoyaltyOnReservationOrShippingRewardDetails(
    val couponNumber: String?
)
