/*
 * Offer terms, image, title and description attached to a reward, all nullable.
 */
package com.vallario.core.model.loyalty

data class LoyaltyOfferDetails(
    val termsAndConditions: String?,
    val imageUrl: String?,
    val title: String?,
    val description: String?
)
