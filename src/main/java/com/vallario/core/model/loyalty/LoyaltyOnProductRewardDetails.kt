package com.vallario.core.model.loyalty

/**
 * A product reward picked up in store. address is "city, state postal"; the pickup dates are
 * already formatted as MM/dd/yyyy.
 */
data class LoyaltyOnProductRewardDetails(
    val locationNumber: String?,
    val locationName: String?,
    val banner: String?,
    val address: String?,
    val productId: String?,
    val size: String?,
    val productOrderNumber: String?,
    val sku: String?,
    val pickUpStartDate: String?,
    val pickUpEndDate: String?,
    val productDetails: LoyaltyProductDetails?
)
