/*
 * One offer to redeem and its quantity, as listed in LoyaltyRedeemOfferInput.
 */
package com.vallario.core.model.loyalty

data class LoyaltyRedeemOfferDetailInput(
    val offerId: String,
    val quantity: Long
)
