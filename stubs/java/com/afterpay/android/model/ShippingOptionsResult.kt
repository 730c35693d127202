// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls.
package com.afterpay.android.model

sealed class ShippingOptionsResult

data class ShippingOptionsSuccessResult(val shippingOptions: List<ShippingOption>) : ShippingOptionsResult()

data class ShippingOptionsErrorResult(val error: ShippingOptionsError) : ShippingOptionsResult()
