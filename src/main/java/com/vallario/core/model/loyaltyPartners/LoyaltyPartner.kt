/*
 * Describes a loyalty partner by its Partner name plus an optional client id, redirect URL and
 * points multiplier.
 */
package com.vallario.core.model.loyaltyPartners

data class LoyaltyPartner(
    val name: Partner,
    val clientId: String?,
    val redirectUrl: String?,
    val pointsMultiplier: Double?
){
    companion object {
        /**
         * The default has Partner.NONE and every optional field null.
         */
        fun createDefault(): LoyaltyPartner {
            return LoyaltyPartner(
                name = Partner.NONE,
                clientId = null,
                redirectUrl = null,
                pointsMultiplier = null
            )
        }
    }
}
