package com.vallario.app

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A declined card (J31): each refused order is told on the form, and the third refusal ends the checkout with
 * arg_max_attempts_threshold_reached for the basket host.
 */
class DeclinedCardTest : StandInApp() {
    @Test
    fun thirdDeclinedOrderEndsTheCheckout() {
        val (checkout, form) = guestCheckoutPaidBy("4000 0000 0000 0002")
        for (attempt in 1..2) {
            form.requireViewById<View>(R.id.checkout_place_order).performClick()
            waitFor { ShadowDialog.getShownDialogs().size == attempt }
            assertTrue(!checkout.isFinishing)
        }
        form.requireViewById<View>(R.id.checkout_place_order).performClick()
        waitFor { checkout.isFinishing }
        assertTrue(shadowOf(checkout).resultIntent.getBooleanExtra("arg_max_attempts_threshold_reached", false))
    }
}
