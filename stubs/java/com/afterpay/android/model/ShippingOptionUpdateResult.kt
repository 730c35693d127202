// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls.
package com.afterpay.android.model

sealed class ShippingOptionUpdateResult

data class ShippingOptionUpdateSuccessResult(val shippingOptionUpdate: ShippingOptionUpdate) : ShippingOptionUpdateResult()

data class ShippingOptionUpdateErrorResult(val error: ShippingOptionsError) : ShippingOptionUpdateResult()
