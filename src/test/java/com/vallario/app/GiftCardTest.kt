/*
 * Covers the gift card path across two activities. The checkout form needs a saved address before
 * the test goes on, and its gift card button starts GiftCardActivity for a result, which the test
 * builds from the requested intent. A wrong PIN and then the right one are tried on the same entry
 * screen. Only after that activity finishes is its result handed back to checkout by hand, and
 * that hand-off is what changes the payment line.
 */
package com.vallario.app

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.giftCard.EnterGiftCardFragment
import com.vallario.app.views.giftCard.GiftCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A gift card at checkout (J37): from the form's Gift card, a card with a wrong PIN is refused (the error dialog,
 * nothing applied, the screen stays); with its PIN it pays $25.00 of the order and the form shows it.
 */
class GiftCardTest : StandInApp() {
    @Test
    fun giftCardWithAWrongPinIsRefused() {
        addRunningShoe()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val form = checkoutForm(checkout)
        addGuestAddress(checkout, form)
        waitFor { form.text(R.id.third_text).contains("12 Pine St") }

        form.requireViewById<View>(R.id.checkout_gift_card_button).performClick()
        // Started for a result, so the request keeps the intent that receiveResult must match
        // later.
        val request = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(GiftCardActivity::class.java.name, request.intent.component!!.className)
        val giftCard = Robolectric.buildActivity(GiftCardActivity::class.java, request.intent).setup().get()
        waitFor { giftCard.topFragment(EnterGiftCardFragment::class.java)?.view != null }
        val entry = giftCard.topFragment(EnterGiftCardFragment::class.java)!!.requireView()
        entry.input(R.id.card_number_input).text = "6006 4910 0001 2345"
        entry.input(R.id.pin_input).text = "9999"
        entry.requireViewById<View>(R.id.continue_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        assertFalse(giftCard.isFinishing)
        // With no gift card among the cart's discounts, the refused card was not applied.
        assertNull(app.coreSettings.cartModule.cart.discounts?.giftCards?.firstOrNull())
        error.dismiss()

        entry.input(R.id.pin_input).text = "4321"
        entry.requireViewById<View>(R.id.continue_button).performClick()
        waitFor { giftCard.isFinishing }
        assertTrue(giftCard.isFinishing)
        // Robolectric does not pass results between activities, so GiftCardActivity's result
        // intent is delivered to checkout here; without it the form never shows the card.
        shadowOf(checkout).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(giftCard).resultIntent)
        waitFor { form.text(R.id.checkout_payment_text).contains("$25.00") }
        // The message argument prints the actual payment text if the check fails.
        assertTrue(form.text(R.id.checkout_payment_text), form.text(R.id.checkout_payment_text).contains("$25.00"))
    }
}
