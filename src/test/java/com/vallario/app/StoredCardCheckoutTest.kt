/*
 * Signs in from the intro prompt, adds a shoe, and drives a checkout from the Basket tab through
 * the payment options sheet, the first saved address, a delivery method and the first stored card
 * with CVV 737. After the order is placed, it checks the server's single committed order and the
 * emptied cart. It then closes the confirmation, reads arg_order_completed and passes that result
 * back to the basket. Last, it finds the order by its number in the account's orders and opens its
 * details. Each activity started for result is built by hand from the recorded intent, and its
 * result is returned with receiveResult.
 */
package com.vallario.app

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.address.ui.AddressFragment
import app.orders2.OrdersFragment
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.checkout.OrderConfirmationFragment
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.storedCards.StoredCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in checkout (J30, J31, J46c, J38, J32) from the Basket tab: the payment options sheet's checkout, the
 * account's saved address, the delivery method, the stored card picked on the stored cards screen with its CVV;
 * the order placed ends on the confirmation, the cart is emptied, and closing it hands arg_order_completed back
 * to the basket.
 */
class StoredCardCheckoutTest : StandInApp() {
    @Test
    fun signedInCheckoutWithAStoredCardEndsInTheConfirmationAndAnEmptiedCart() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val prompt = { home.window.decorView.findViewById<View>(R.id.guest_prompt_sign_in) }
        waitFor { prompt() != null }
        prompt()!!.performClick()
        signIn(home)
        waitFor { app.coreSettings.accountModule.account.email != null }
        addRunningShoe()

        val basket = Robolectric.buildActivity(BasketTabActivity::class.java).setup().get()
        waitFor { basket.findViewById<View>(R.id.check_out)?.isShown == true }
        basket.requireViewById<View>(R.id.check_out).performClick()
        val sheet = { basket.supportFragmentManager.findFragmentByTag("PaymentOptionsBottomSheet") as DialogFragment? }
        val checkoutButton = { sheet()?.dialog?.findViewById<View>(R.id.third_button) }
        // The sheet is looked up by tag on each poll, and its third button must be visible, not
        // merely present, before it is tapped.
        waitFor { checkoutButton()?.visibility == View.VISIBLE }
        checkoutButton()!!.performClick()
        waitFor { shadowOf(basket).peekNextStartedActivityForResult() != null }
        val checkoutRequest = shadowOf(basket).nextStartedActivityForResult
        // Checkout must be started for result with request code 10006; the same recorded intent is
        // reused at the end to hand the checkout's result back to the basket.
        assertEquals(10006, checkoutRequest.requestCode)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, checkoutRequest.intent).setup().get()

        val form = checkoutForm(checkout)
        form.requireViewById<View>(R.id.shipping_section).requireViewById<View>(R.id.button).performClick()
        val addresses = { checkout.topFragment(AddressFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (addresses()?.childCount ?: 0) > 0 }
        // Tapping the first address row's edit_text_view brings back the form, which is ready once
        // it is shown and its third_text holds that address's street.
        addresses()!!.getChildAt(0).requireViewById<View>(R.id.edit_text_view).performClick()
        waitFor { form.isShown && form.text(R.id.third_text).contains("410 Lakeview Ave") }
        takeDeliveryMethod(form)

        form.requireViewById<View>(R.id.checkout_stored_card_button).performClick()
        val cardsRequest = shadowOf(checkout).nextStartedActivityForResult
        assertTrue(cardsRequest.intent.getBooleanExtra("started_from_checkout", false))
        val cards = Robolectric.buildActivity(StoredCardsActivity::class.java, cardsRequest.intent).setup().get()
        val list = cards.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 1 }
        list.getChildAt(0).performClick()
        // The card list's result is delivered by hand; the checkout then asks for the CVV in a
        // dialog, taken here as the most recent dialog.
        shadowOf(checkout).receiveResult(cardsRequest.intent, Activity.RESULT_OK, shadowOf(cards).resultIntent)
        val cvv = ShadowDialog.getLatestDialog() as AlertDialog
        (cvv.findViewById<View>(android.R.id.custom) as? EditText ?: findEditText(cvv.window!!.decorView))!!.setText("737")
        cvv.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The payment text must come to hold 1111, the last digits of the card picked from the
        // list.
        waitFor { form.text(R.id.checkout_payment_text).contains("1111") }
        assertTrue(form.text(R.id.checkout_payment_text), form.text(R.id.checkout_payment_text).contains("1111"))

        form.requireViewById<View>(R.id.checkout_place_order).performClick()
        waitFor { checkout.topFragment(OrderConfirmationFragment::class.java)?.view != null }
        // single() fails unless exactly one order was committed, so a second submission would also
        // break the test.
        val order = server.committedOrders().single()
        assertEquals("A1001", order.get("owner").asString)
        assertEquals("1111", order.getAsJsonObject("paymentGroup").get("cardNumber").asString)
        waitFor { app.coreSettings.cartModule.cart.itemCount == 0 }
        assertEquals(0, app.coreSettings.cartModule.cart.itemCount)

        // the confirmation's close
        val toolbar = checkout.topFragment(OrderConfirmationFragment::class.java)!!.requireView()
            .requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // No wait precedes this check, so the tap on the confirmation toolbar's first ImageButton
        // must finish the checkout before performClick returns.
        assertTrue(checkout.isFinishing)
        assertTrue(shadowOf(checkout).resultIntent.getBooleanExtra("arg_order_completed", false))
        // Returns the checkout's result code and intent to the basket against the original request
        // intent, as the system would on return.
        shadowOf(basket).receiveResult(checkoutRequest.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)

        // the account's orders list it, and it opens its details (J51, J53)
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        waitFor { account.findViewById<View>(R.id.layoutOrders)?.visibility == View.VISIBLE }
        account.findViewById<View>(R.id.layoutOrders)!!.performClick()
        val number = order.get("orderNumber").asString
        // OrdersFragment sits one level down as a child fragment, so each top fragment's child
        // manager is searched.
        val orders = { account.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrdersFragment>().firstOrNull() }
        waitFor { (orders()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        // Scrolling to the top lays out the first rows, so the order number can be found among the
        // views.
        orders()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        waitFor { textView(account, number) != null }
        tap(textView(account, number)!!)
        waitFor { textView(account, "Order #$number") != null }
        assertNotNull(textView(account, "Order #$number"))
    }

    /**
     * Depth-first search that returns the first EditText at or under the view, or null when there
     * is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
