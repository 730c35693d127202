package com.vallario.coreandroid.models

/**
 * The sections of the checkout form, in the order the shopper completes them.
 */
enum class CheckoutSections {
    SHIPPING_ADDRESS,
    DELIVERY_METHOD,
    REWARDS,
    PAYMENT_AND_BILLING
}
