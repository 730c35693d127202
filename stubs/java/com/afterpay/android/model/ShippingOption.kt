// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls.
package com.afterpay.android.model

data class ShippingOption(
    val id: String,
    val name: String,
    val description: String,
    val shippingAmount: Money,
    val orderAmount: Money,
    val taxAmount: Money?
)
