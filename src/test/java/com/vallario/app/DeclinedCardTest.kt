package com.vallario.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.storedCards.EnterCreditCardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A declined card (J31): each refused order is told on the form, and the third refusal ends the checkout with
 * arg_max_attempts_threshold_reached for the basket host.
 */
class DeclinedCardTest : StandInApp() {
    @Test
    fun thirdDeclinedOrderEndsTheCheckout() {
        addRunningShoe()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val form = checkoutForm(checkout)
        addGuestAddress(checkout, form)
        takeDeliveryMethod(form)
        form.requireViewById<EditText>(R.id.checkout_email).setText("alex.moreno@example.com")
        form.requireViewById<View>(R.id.checkout_email_button).performClick()
        form.requireViewById<View>(R.id.checkout_card_button).performClick()
        waitFor { checkout.topFragment(EnterCreditCardFragment::class.java)?.view != null }
        val card = checkout.topFragment(EnterCreditCardFragment::class.java)!!.requireView()
        card.input(R.id.edit_card_number).text = "4000 0000 0000 0002"
        card.input(R.id.edit_cvv).text = "123"
        waitFor { card.requireViewById<Button>(R.id.save_button).isEnabled }
        card.requireViewById<View>(R.id.save_button).performClick()
        waitFor { form.text(R.id.checkout_payment_text).contains("0002") }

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
