/*
 * Puts one item in the cart, opens checkout, taps PayPal, and then does the browser's part by
 * hand. It takes the tab's URL from PayPalActivity, posts the token form without following the
 * redirect, and delivers the Location back as a VIEW intent. PayPalActivity is paused and stopped
 * before the redirect arrives, then restarted with it as a new intent. Its result is then passed
 * to checkout, and the checkout module is polled until the cart's payment group reads PAYPAL.
 */
package com.vallario.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.product.AddToBasketViewModel
import com.vallario.coreandroid.models.MainPayment
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.checkout.CheckoutFormFragment
import com.vallario.app.views.paypal.PayPalActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.CustomTabsBrowser

/**
 * PayPal (J34): the checkout form's PayPal button opens PayPalActivity, which gets a token from the stand-in and
 * opens its approval page in a Custom Tab; approving it redirects back to PayPalActivity, whose result continues the
 * checkout with PayPal (ContinueFromPayPal) as its payment.
 */
class PayPalTest : StandInApp() {
    @Test
    fun approvingOnPayPalsPageReturnsToCheckoutPaidWithPayPal() {
        CustomTabsBrowser.install(app)
        // Checkout needs a cart with an item; the wait below holds until the cart counts exactly
        // one.
        AddToBasketViewModel(app, app.coreSettings.cartModule, null)
            .addToBasket("100101", "100101-9", "001", false, null, 1, "Aero", null, null, null, false)
        waitFor { app.coreSettings.cartModule.cart.itemCount == 1 }

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        waitFor { checkout.currentFragment() is CheckoutFormFragment && checkout.findViewById<View>(R.id.checkout_paypal_button) != null }
        checkout.requireViewById<View>(R.id.checkout_paypal_button).performClick()
        // Robolectric records the launch without starting it, so PayPalActivity is built from this
        // recorded intent below.
        val request = shadowOf(checkout).nextStartedActivityForResult
        // Checkout expects its PayPal result back under request code 12000.
        assertEquals(12000, request.requestCode)

        val controller = Robolectric.buildActivity(PayPalActivity::class.java, request.intent).setup()
        val paypal = controller.get()
        var tab: Intent? = null
        // Each call takes the next recorded launch, so started intents that are not ACTION_VIEW
        // are passed over until the tab's intent comes up.
        waitFor { tab = shadowOf(paypal).nextStartedActivity; tab != null && tab!!.action == Intent.ACTION_VIEW }
        val page = tab!!.data.toString()
        assertTrue(URL(page).readText().contains("with PayPal"))

        // the browser posts the page's form and follows its redirect back into the app
        controller.pause().stop()
        // The approval page's token, taken from its query, is what the form post sends back.
        val token = Uri.parse(page).getQueryParameter("token")!!
        val post = URL(server.url() + "/pay/paypal").openConnection() as HttpURLConnection
        // With redirects off, the 302's Location header can be read and turned into the intent the
        // browser would send.
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write(("token=" + URLEncoder.encode(token, "UTF-8")).toByteArray()) }
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location")))
        // Checks that the manifest routes the redirect URI to PayPalActivity.
        assertEquals(PayPalActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        // The same PayPalActivity instance receives the redirect through onNewIntent and then
        // resumes; after this it is finishing with RESULT_OK.
        controller.restart().newIntent(back).resume()
        assertTrue(paypal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paypal).resultCode)

        // Passes PayPalActivity's result code and intent to checkout with the original request
        // intent, as the system would when the activity finishes.
        shadowOf(checkout).receiveResult(request.intent, shadowOf(paypal).resultCode, shadowOf(paypal).resultIntent)
        val module = app.coreSettings.checkoutModule
        // The checkout update is asynchronous, so the cart's payment group is polled until it
        // reads PAYPAL.
        waitFor { module.getCart().paymentGroup?.cardType == "PAYPAL" }
        assertEquals(MainPayment.PAYPAL, module.getMainPayment())
        assertEquals("PAYPAL", module.getCart().paymentGroup?.cardType)
    }
}
