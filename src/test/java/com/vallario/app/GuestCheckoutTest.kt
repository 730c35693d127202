/*
 * Runs a whole guest order on one CheckoutActivity. A shoe is put in the cart, the address and
 * delivery method are set through base-class helpers, and the email and card are entered on the
 * form and on the card fragment opened over it. The test then checks both the screens and the
 * server: the committed order carries the typed email and the state from the address, and the cart
 * is read back as empty.
 */
package com.vallario.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.checkout.OrderConfirmationFragment
import com.vallario.app.views.storedCards.EnterCreditCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A guest's checkout (J31, J46c, J39, J32): a new shipping address typed on the address form, the delivery
 * method the section picks, the guest's email and a new card on the card form; the order placed ends on the
 * confirmation, and the stand-in keeps the order and empties the cart.
 */
class GuestCheckoutTest : StandInApp() {
    @Test
    fun guestChecksOutWithANewAddressAndANewCard() {
        addRunningShoe()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val form = checkoutForm(checkout)
        addGuestAddress(checkout, form)
        // The third text line shows the address once it is saved, so waiting on it keeps the
        // delivery step from running before the address is in.
        waitFor { form.text(R.id.third_text).contains("12 Pine St") }
        assertTrue(form.text(R.id.third_text), form.text(R.id.third_text).contains("Los Angeles"))
        takeDeliveryMethod(form)
        assertEquals("Standard", form.text(R.id.label_three))

        form.requireViewById<EditText>(R.id.checkout_email).setText("alex.moreno@example.com")
        form.requireViewById<View>(R.id.checkout_email_button).performClick()
        form.requireViewById<View>(R.id.checkout_card_button).performClick()
        waitFor { checkout.topFragment(EnterCreditCardFragment::class.java)?.view != null }
        val card = checkout.topFragment(EnterCreditCardFragment::class.java)!!.requireView()
        card.input(R.id.edit_card_number).text = "4242 4242 4242 4242"
        card.input(R.id.edit_cvv).text = "123"
        // Save is clicked only once the form enables it for the typed card number and CVV.
        waitFor { card.requireViewById<Button>(R.id.save_button).isEnabled }
        card.requireViewById<View>(R.id.save_button).performClick()
        waitFor { form.text(R.id.checkout_payment_text).contains("4242") }
        assertTrue(form.text(R.id.checkout_payment_text), form.text(R.id.checkout_payment_text).contains("4242"))

        form.requireViewById<View>(R.id.checkout_place_order).performClick()
        waitFor { checkout.topFragment(OrderConfirmationFragment::class.java)?.view != null }
        assertNotNull(checkout.topFragment(OrderConfirmationFragment::class.java))
        // single() fails the test if the server holds no committed order or more than one.
        val order = server.committedOrders().single()
        assertEquals("alex.moreno@example.com", order.get("email").asString)
        assertEquals("CA", order.getAsJsonObject("shippingGroup").getAsJsonObject("address").get("state").asString)
        // The cart count can drop after the confirmation appears, so it is waited for rather than
        // read at once.
        waitFor { app.coreSettings.cartModule.cart.itemCount == 0 }
        assertEquals(0, app.coreSettings.cartModule.cart.itemCount)
    }
}
