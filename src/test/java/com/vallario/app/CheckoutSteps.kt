package com.vallario.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.product.AddToBasketViewModel
import com.vallario.app.customViews.ValidationEnabledEditText
import com.vallario.app.customViews.ValidationEnabledSpinner
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.checkout.CheckoutFormFragment
import com.vallario.app.views.storedCards.EnterCreditCardFragment
import org.robolectric.Robolectric
import app.address.ui.AddEditAddressFragment as CheckoutAddressFragment

/** Steps of the checkout tests, taken as a user takes them on the checkout's screens. */

/** Adds one Aero Run 2 (size 9) as the product page adds it, and waits for the cart to hold it. */
fun StandInApp.addRunningShoe() {
    AddToBasketViewModel(app, app.coreSettings.cartModule, null)
        .addToBasket("100101", "100101-9", "001", false, null, 1, "Aero", null, null, null, false)
    waitFor { app.coreSettings.cartModule.cart.itemCount == 1 }
}

/** The checkout form's view, once the activity shows it. */
fun StandInApp.checkoutForm(checkout: CheckoutActivity): View {
    waitFor { checkout.topFragment(CheckoutFormFragment::class.java)?.view != null }
    return checkout.topFragment(CheckoutFormFragment::class.java)!!.requireView()
}

/** A guest's new shipping address in Los Angeles, California, typed on the address form the shipping section opens. */
fun StandInApp.addGuestAddress(checkout: CheckoutActivity, form: View, zip: String = "90012") {
    form.requireViewById<View>(R.id.shipping_section).requireViewById<View>(R.id.button).performClick()
    waitFor { checkout.topFragment(CheckoutAddressFragment::class.java)?.view != null }
    val address = checkout.topFragment(CheckoutAddressFragment::class.java)!!.requireView()
    address.input(R.id.input4).text = "Alex"
    address.input(R.id.input5).text = "Moreno"
    address.input(R.id.input1).text = "12 Pine St"
    address.input(R.id.input3).text = "Los Angeles"
    address.requireViewById<ValidationEnabledSpinner>(R.id.spinner).setSelectedValue("CA")
    address.input(R.id.input7).text = zip
    address.input(R.id.input6).text = "5125550100"
    address.requireViewById<View>(R.id.button3).performClick()
}

/** Waits for the delivery methods of the shipping address, then takes the one the section picked. */
fun StandInApp.takeDeliveryMethod(form: View) {
    val delivery = form.requireViewById<View>(R.id.delivery_section)
    waitFor { delivery.requireViewById<View>(R.id.row_three).visibility == View.VISIBLE }
    delivery.requireViewById<View>(R.id.first_button).performClick()
    waitFor { delivery.requireViewById<View>(R.id.row_four).visibility == View.VISIBLE }
}

/** A guest's checkout with an address, its delivery method, an email and the new card [number] as its payment. */
fun StandInApp.guestCheckoutPaidBy(number: String): Pair<CheckoutActivity, View> {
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
    card.input(R.id.edit_card_number).text = number
    card.input(R.id.edit_cvv).text = "123"
    waitFor { card.requireViewById<Button>(R.id.save_button).isEnabled }
    card.requireViewById<View>(R.id.save_button).performClick()
    waitFor { form.text(R.id.checkout_payment_text).contains(number.takeLast(4)) }
    return checkout to form
}

fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

fun View.input(id: Int) = requireViewById<ValidationEnabledEditText>(id)

/** The top-most visible fragment of [type] in the activity. */
fun <T : Fragment> FragmentActivity.topFragment(type: Class<T>): T? =
    supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isVisible }?.let { type.cast(it) }
