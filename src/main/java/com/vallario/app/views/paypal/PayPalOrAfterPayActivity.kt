/*
 * Runs a PayPal or AfterPay checkout in a Custom Tab and reports the outcome to its caller as an
 * activity result. onCreate reads the mode flags and binds to the Custom Tabs service. Once the
 * service connects, the matching view model starts checkout, and its payPalResults LiveData
 * delivers a PayPalInfo or AfterPayInfo whose URL is opened in the tab. The checkout page returns
 * through onNewIntent. The connection fields are shared state: a non-null customTabsClient marks a
 * live connection, and onResume and NavigationCallback both read it to decide when to close.
 */
package com.vallario.app.views.paypal

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.coreandroid.models.AfterPayInfo
import com.vallario.coreandroid.models.PayPalInfo
import di.AppGraph
import paypal.PayPalViewModel
import customtabs.CustomTabsConnection
import customtabs.CustomTabsConnectionCallback
import customtabs.CustomTabsNavigator
import afterpay.AfterPayViewModel
import viewmodel.ViewModelFactory

class PayPalOrAfterPayActivity : AppCompatActivity(), CustomTabsConnectionCallback {

    /**
     * Created on first access through ViewModelProvider, so one instance is kept for this activity
     * across configuration changes; the factory lambda runs only when none exists yet.
     */
    private val payPalViewModel: PayPalViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { PayPalViewModel(AppGraph.get().getViewModelComponent()) }).get(
            PayPalViewModel::class.java
        )
    }

    private val afterPayViewModel: AfterPayViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AfterPayViewModel(AppGraph.get().getViewModelComponent()) }).get(
            AfterPayViewModel::class.java
        )
    }

    /**
     * The session is created lazily from the client in getCustomTabsSession, and it is reset
     * whenever the client is gone or the service is unbound.
     */
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsConnection: CustomTabsServiceConnection? = null

    /**
     * Read once from the launch extras. isAfterPay chooses which view model starts checkout and
     * what onNewIntent returns, while isPayPalExpress only changes the returned extra.
     */
    private var isPayPalExpress = false
    private var isAfterPay = false
    /**
     * Set when an AfterPayInfo with a checkout URL arrives and passed back on success; it stays
     * null in PayPal mode.
     */
    private var afterPayToken: String? = null

    /**
     * Matched as a substring anywhere in the returning URI, so any redirect that contains it
     * counts as success.
     */
    private val successMarker = "success"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The express branch, the non-express branch and a launch with no extras all end in
        // bindCustomTabs; with no extras both flags stay false, which means PayPal mode.
        intent?.extras?.let { bundle ->
            isPayPalExpress = bundle.getBoolean(ARG_CHECKOUT_PAY_PAL_EXPRESS, false)
            isAfterPay = bundle.getBoolean(ARG_CHECKOUT_AFTER_PAY, false)

            if (isPayPalExpress) {
                startExpressCheckout()
            } else {
                bindCustomTabs()
            }
        } ?: bindCustomTabs()

        // Both observers are tied to this activity's lifecycle and feed the same
        // handleCheckoutResult.
        getPayPalViewModel().payPalResults.observe(
            this,
            Observer {
                onPayPalResult(it)
            }
        )
        getAfterPayViewModel().payPalResults.observe(
            this,
            Observer {
                onAfterPayResult(it)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        unbindCustomTabs()
        getPayPalViewModel().payPalResults.removeObservers(this)
        getAfterPayViewModel().payPalResults.removeObservers(this)
    }

    /**
     * Expects the activity to be re-entered with a redirect URI as its data. Without data, the
     * PayPal error is shown even in AfterPay mode.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.data?.let { intentData ->
            val data = intentData.toString()
            if (data.contains(successMarker)) {

                val result = Intent()
                // For example, an AfterPay redirect containing success returns RESULT_OK with
                // arg_checkout_after_pay set to true and the token stored earlier by
                // handleCheckoutResult.
                if (isAfterPay) {
                    result.putExtra(ARG_CHECKOUT_AFTER_PAY, isAfterPay)
                    result.putExtra(ARG_CHECKOUT_AFTER_PAY_TOKEN, afterPayToken)
                } else {
                    result.putExtra(ARG_CHECKOUT_PAY_PAL_EXPRESS, isPayPalExpress)
                }
                setResult(RESULT_OK, result)
                finish()
            } else {
                if (isAfterPay) {
                    showErrorDialog(
                        getString(
                            R.string.main_error,
                            getString(R.string.after_pay)
                        ), false
                    )
                } else {
                    showErrorDialog(getString(R.string.main_error, getString(R.string.paypal)))
                }
            }
        } ?: showErrorDialog(getString(R.string.main_error, getString(R.string.paypal)))
    }

    override fun onResume() {
        super.onResume()
        @Suppress("SENSELESS_COMPARISON")
        if (customTabsClient != null) {
            // user went back from Custom Tabs, can finish the activity now.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun startExpressCheckout() {
        bindCustomTabs()
    }

    private fun getPayPalViewModel(): PayPalViewModel = payPalViewModel

    private fun getAfterPayViewModel(): AfterPayViewModel = afterPayViewModel

    /**
     * Returns early while connected, so repeated calls never bind twice. The connection object is
     * given this activity as its CustomTabsConnectionCallback.
     */
    private fun bindCustomTabs() {
        if (customTabsClient != null) {
            return
        }

        // binding to Custom Tabs service
        customTabsConnection = CustomTabsConnection(this)

        // When binding to the com.android.chrome package fails, the connection is dropped so that
        // unbindCustomTabs skips it, and a PayPal-titled error is shown.
        if (!CustomTabsClient.bindCustomTabsService(
                this, "com.android.chrome",
                customTabsConnection!!
            )
        ) {
            customTabsConnection = null
            showErrorDialog(
                getString(
                    R.string.main_error,
                    getString(R.string.paypal)
                )
            )
        }
    }

    override fun onCustomTabsDisconnected() {
        customTabsClient = null
    }

    /**
     * Checkout starts only after the client is stored, so openCheckoutUrl can build the tab on
     * this client's session.
     */
    override fun onCustomTabsConnected(client: CustomTabsClient) {
        customTabsClient = client
        if (isAfterPay) {
            getAfterPayViewModel().afterPayStartCheckout()
        } else {
            getPayPalViewModel().payPalStartCheckout()
        }
    }

    /**
     * Returns null while there is no client, and CustomTabsIntent.Builder then builds a tab with
     * no session. Otherwise one session, with NavigationCallback attached, is created once and
     * reused.
     */
    private fun getCustomTabsSession(): CustomTabsSession? {

        @Suppress("SENSELESS_COMPARISON")
        if (customTabsClient == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient?.newSession(NavigationCallback())

        }
        return customTabsSession
    }

    private fun openCheckoutUrl(url: String) {

        with(
            CustomTabsIntent.Builder(
                getCustomTabsSession()
            )
        ) {
            // Toolbar colour depends on the build flavour
            setToolbarColor(
                getColor(
                    if ("prodFL" == "devJD" ||
                        "prodFL" == "prodJD"
                    )
                        R.color.colorPrimaryDark
                    else
                        R.color.blueish
                )
            )

            setShowTitle(false)

            setStartAnimations(
                this@PayPalOrAfterPayActivity,
                R.anim.slide_from_right,
                R.anim.slide_to_right
            )

            setExitAnimations(
                this@PayPalOrAfterPayActivity,
                R.anim.slide_from_right,
                R.anim.slide_to_right
            )

            val customTabsIntent = build()
            CustomTabsNavigator.prepareIntent(this@PayPalOrAfterPayActivity, customTabsIntent.intent)

            customTabsIntent.launchUrl(this@PayPalOrAfterPayActivity, Uri.parse(url))
        }
    }

    inner class NavigationCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            when (navigationEvent) {
                // When the tab is hidden after the service has disconnected, the activity closes
                // itself after a 500 ms delay, unless it is already finishing.
                TAB_HIDDEN ->
                    @Suppress("SENSELESS_COMPARISON")
                    if (customTabsClient == null) {
                        val handler = Handler()
                        handler.postDelayed({
                            if (!isFinishing) {
                                finish()
                            }
                        }, 500)
                    }
            }
        }
    }

    private fun onPayPalResult(result: Any?) {

        handleCheckoutResult(result)
    }

    private fun onAfterPayResult(result: Any?) {

        handleCheckoutResult(result)
    }

    /**
     * A PayPalInfo always opens its URL. An AfterPayInfo opens only a non-empty redirect URL and
     * keeps its token. A null result or any other type shows the PayPal error.
     */
    private fun handleCheckoutResult(result: Any?) {
        if (result is PayPalInfo) {
            openCheckoutUrl(result.paypalUrl)
        } else if (result is AfterPayInfo) {
            if (!result.redirectCheckoutUrl.isNullOrEmpty()) {
                openCheckoutUrl(result.redirectCheckoutUrl!!)
                afterPayToken = result.afterPayToken
            } else {
                showErrorDialog(getString(R.string.main_error, getString(R.string.after_pay)), false)
            }
        } else {
            showErrorDialog(getString(R.string.main_error, getString(R.string.paypal)))
        }
    }

    /**
     * Does nothing when binding never succeeded; otherwise it unbinds and clears all three
     * connection fields so that bindCustomTabs could connect again.
     */
    private fun unbindCustomTabs() {
        this.customTabsConnection?.let {
            unbindService(it)
            customTabsSession = null
            customTabsConnection = null
            customTabsClient = null
        }
    }

    /**
     * isFromPaypal only selects the dialog title. The dialog cannot be dismissed by back or by an
     * outside touch, only through OK, and the activity stays open after it closes.
     */
    private fun showErrorDialog(message: String, isFromPaypal: Boolean = true) {

        val title = if (isFromPaypal) {
            getString(R.string.paypal)
        } else {
            getString(R.string.after_pay)
        }

        with(AlertDialog.Builder(this)) {

            setMessage(message)
            setTitle(title)
            setCancelable(false)
            setPositiveButton(R.string.ok) { dialog, which -> dismissErrorDialog(dialog, which) }
            show()
        }
    }

    private fun dismissErrorDialog(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
    }

    companion object {
        /**
         * Extra keys shared by the caller's launch intent and the result intent that onNewIntent
         * sends back.
         */
        const val ARG_CHECKOUT_PAY_PAL_EXPRESS = "arg_checkout_pay_pal_express"
        const val ARG_CHECKOUT_AFTER_PAY = "arg_checkout_after_pay"
        const val ARG_CHECKOUT_AFTER_PAY_TOKEN = "arg_checkout_after_pay_token"
    }
}
