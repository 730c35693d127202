package com.vallario.app

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import com.afterpay.android.AfterpayCheckoutActivity
import com.vallario.app.views.afterpay.AfterPayExpressActivity
import com.vallario.app.views.checkout.OrderConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Afterpay Express (J35), as the basket's payment option 3 starts it: AfterPayExpressActivity gets an express token,
 * opens the Afterpay SDK's checkout (the stand-in screen), which takes the shopper's address and the first shipping
 * option the app offers; confirming it commits the order and shows the order confirmation.
 */
class AfterpayExpressTest : StandInApp() {
    @Test
    fun confirmingInAfterpaysCheckoutEndsInTheConfirmation() {
        addRunningShoe()
        val express = Robolectric.buildActivity(AfterPayExpressActivity::class.java, AfterPayExpressActivity.createIntent(app)).setup().get()
        var request: ShadowActivity.IntentForResult? = null
        waitFor { request = shadowOf(express).nextStartedActivityForResult; request != null }
        assertEquals(12002, request!!.requestCode)

        val sdk = Robolectric.buildActivity(AfterpayCheckoutActivity::class.java, request!!.intent).setup().get()
        val confirm = (sdk.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button
        waitFor { confirm.isEnabled }
        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).resultCode)

        shadowOf(express).receiveResult(request!!.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitFor { express.supportFragmentManager.findFragmentById(android.R.id.content) is OrderConfirmationFragment }
        waitFor { app.coreSettings.cartModule.cart.itemCount == 0 }
    }
}
