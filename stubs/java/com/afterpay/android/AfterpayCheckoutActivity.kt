// Stand-in for the Afterpay Android SDK's checkout screen (com.afterpay:afterpay-android), which is not served
// here: a plain screen instead of Afterpay's web checkout. It asks the app's AfterpayCheckoutV2Handler for the
// token, hands it the shopper's Afterpay shipping address, takes the first shipping option it offers, and on
// "Confirm" returns the token as the SDK does (back returns a cancellation).
package com.afterpay.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.afterpay.android.model.ShippingAddress
import com.afterpay.android.model.ShippingOptionUpdateSuccessResult
import com.afterpay.android.model.ShippingOptionsSuccessResult

class AfterpayCheckoutActivity : Activity() {
    private lateinit var status: TextView
    private lateinit var confirm: Button
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply { text = "Afterpay" }
        confirm = Button(this).apply { text = "Confirm"; isEnabled = false; setOnClickListener { if (isEnabled) finishWith(RESULT_OK) } }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(status); addView(confirm) })
        val handler = Afterpay.checkoutV2Handler() ?: return finishWith(RESULT_CANCELED)
        handler.didCommenceCheckout { result ->
            token = result.getOrNull() ?: return@didCommenceCheckout runOnUiThread { finishWith(RESULT_CANCELED) }
            handler.shippingAddressDidChange(SHOPPER_ADDRESS) { options ->
                val option = (options as? ShippingOptionsSuccessResult)?.shippingOptions?.firstOrNull()
                if (option == null) {
                    runOnUiThread { status.text = "No shipping option for this address" }
                    return@shippingAddressDidChange
                }
                handler.shippingOptionDidChange(option) { update ->
                    runOnUiThread {
                        if (update is ShippingOptionUpdateSuccessResult) {
                            status.text = "${option.description}: shipping ${option.shippingAmount.amount}, order ${update.shippingOptionUpdate.orderAmount.amount} USD"
                            confirm.isEnabled = true
                        } else {
                            status.text = "The shipping option is not available"
                        }
                    }
                }
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() = finishWith(RESULT_CANCELED)

    private fun finishWith(resultCode: Int) {
        val data = Intent()
        if (resultCode == RESULT_OK) data.putExtra(Afterpay.EXTRA_ORDER_TOKEN, token)
        else data.putExtra(Afterpay.EXTRA_CANCELLATION_STATUS, "USER_INITIATED")
        setResult(resultCode, data)
        finish()
    }

    companion object {
        /** The shipping address of the stand-in's Afterpay shopper. */
        val SHOPPER_ADDRESS = ShippingAddress("Alex Moreno", "12 Pine St", null, "Los Angeles", "CA", "90012", "US", "5125550100")
    }
}
