/*
 * Runs the PayPal checkout in a custom tab. onCreate records whether this is express checkout,
 * starts the inherited payment flow and observes CheckoutViewModel. Once the custom tabs client is
 * ready, launchCheckout is requested, and a PayPalInfo response opens its URL. Any other response,
 * or an intent without extras, ends through finishWithError.
 */
package com.vallario.app.views.paypal

import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import checkout2.CheckoutViewModel
import app.contentcards.ViewModelFactory
import app.inject2.CustomTabsActivity
import app.res.StringResources
import com.vallario.app.App
import com.vallario.coreandroid.models.PayPalInfo

class PayPalActivity : CustomTabsActivity() {

    companion object

    private var expressCheckout: Boolean = false

    private val viewModel: CheckoutViewModel by lazy { initViewModel(this) }

    private fun initViewModel(owner: ViewModelStoreOwner): CheckoutViewModel {
        return ViewModelProvider(owner, ViewModelFactory { createViewModel() })
            .get(CheckoutViewModel::class.java)
    }

    private fun createViewModel(): CheckoutViewModel {
        val coreSettings = App.instance.coreSettings
        return CheckoutViewModel(coreSettings.checkoutModule)
    }

    override fun getTitleText(): String {
        return getString(StringResources.paypal_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean yields false when the key is missing, so argument is null only when the
        // intent or its extras are null.
        val argument = intent?.extras?.getBoolean(
            "arg_checkout_pay_pal_express",
            false,
        )
        if (argument != null) {
            expressCheckout = argument

            startPaymentFlow()

            viewModel.liveData.observe(this) {
                handleResponse(it)
            }
        } else {
            finishWithError()
        }
    }

    /**
     * A PayPalInfo with a null url opens nothing and leaves the activity as it is.
     */
    private fun handleResponse(resource: Any?) {
        if (resource is PayPalInfo) {
            resource.url?.let(::openCustomTab)
        } else {
            finishWithError()
        }
    }

    /**
     * Checkout is requested only after the client connects, so the URL it yields can be opened
     * with a ready client.
     */
    override fun onClientReady(client: CustomTabsClient?) {
        super.onClientReady(client)
        viewModel.launchCheckout()
    }

    /**
     * Returns the express flag under the same key it was read from.
     */
    override fun buildResultIntent() = Intent().apply {
        putExtra("arg_checkout_pay_pal_express", expressCheckout)
    }

}
