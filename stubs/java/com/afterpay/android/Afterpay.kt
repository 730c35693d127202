// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls.
package com.afterpay.android

import android.content.Context
import android.content.Intent
import java.util.Locale

object Afterpay {
    private const val ACTION_CHECKOUT_V2 = "com.afterpay.android.CHECKOUT_V2"
    internal const val EXTRA_ORDER_TOKEN = "com.afterpay.android.ORDER_TOKEN"
    internal const val EXTRA_CANCELLATION_STATUS = "com.afterpay.android.CANCELLATION_STATUS"

    private var checkoutV2Handler: AfterpayCheckoutV2Handler? = null

    /** The handler the checkout screen talks to. */
    internal fun checkoutV2Handler(): AfterpayCheckoutV2Handler? = checkoutV2Handler

    @JvmStatic
    fun setConfiguration(
        minimumAmount: String?,
        maximumAmount: String,
        currencyCode: String,
        locale: Locale,
        environment: AfterpayEnvironment
    ) {
    }

    @JvmStatic
    fun setCheckoutV2Handler(handler: AfterpayCheckoutV2Handler?) {
        checkoutV2Handler = handler
    }

    @JvmStatic
    fun createCheckoutV2Intent(context: Context, options: AfterpayCheckoutV2Options): Intent =
        Intent(ACTION_CHECKOUT_V2).setClass(context, AfterpayCheckoutActivity::class.java)

    /** The order token of a completed checkout; empty when the result carries none. */
    @JvmStatic
    fun parseCheckoutSuccessResponse(intent: Intent): String = intent.getStringExtra(EXTRA_ORDER_TOKEN) ?: ""

    @JvmStatic
    fun parseCheckoutCancellationResponse(intent: Intent): String? = intent.getStringExtra(EXTRA_CANCELLATION_STATUS)
}
