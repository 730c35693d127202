/*
 * Product name shown for an in-store product reward; may be null.
 */
package com.vallario.core.model.loyalty

data class LoyaltyProductDetails(
    val displayName: String?
)
