package com.vallario.core.model.loyalty

/** The offers to redeem, each with its quantity. */
data class LoyaltyRedeemOfferInput(
    val offerDetails: List<LoyaltyRedeemOfferDetailInput>
)
