/*
 * Runs an Afterpay express checkout. onCreate shows loading, asks CheckoutViewModel for the shop
 * by store, and observes AfterPayCheckoutViewModel's checkout state. A null token shows a no-email
 * alert that closes the activity. A token configures the Afterpay SDK, installs a handler and
 * launches its V2 checkout under request code 12002. That handler sends shipping address and
 * option changes back to AfterPayCheckoutViewModel. A successful result passes the returned
 * checkout token to observeOrder, and a successful order is shown in OrderConfirmationFragment.
 * Order errors and cancellation end in finish, which clears the handler and refreshes the
 * checkout.
 */
package com.vallario.app.views.afterpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth3.AuthRepository
import app.braze.EventTracker
import checkout.CheckoutViewModel
import com.afterpay.android.Afterpay
import com.afterpay.android.AfterpayCheckoutV2Handler
import com.afterpay.android.AfterpayCheckoutV2Options
import com.afterpay.android.AfterpayEnvironment
import com.afterpay.android.model.ShippingAddress
import com.afterpay.android.model.ShippingOption
import com.afterpay.android.model.ShippingOptionUpdateResult
import com.afterpay.android.model.ShippingOptionsResult
import com.vallario.app.App
import com.vallario.app.views.checkout.OrderConfirmationFragment
import com.vallario.coreandroid.models.OrderConfirmation
import app.contentcards.ViewModelFactory
import app.repository.ConfigRepository
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.payment.AfterPayCheckoutViewModel
import store.preference.StorePreferences
import app.res.AttrIds
import app.res.StringResources
import melrifen.purchases.PurchaseService
import app.ui.commitFragment
import java.util.Locale
import javax.inject.Inject

class AfterPayExpressActivity : AfterPayExpressBaseActivity(),
    OrderConfirmationFragment.OrderConfirmationFragmentListener, ErrorResponse.ErrorHandler {

    companion object {
        /**
         * The lambda runs only when expressViewModel is first read, and it reads the activity's
         * injected fields. Reading a lateinit field before injection throws
         * UninitializedPropertyAccessException.
         */
        private fun createExpressViewModelFactory(activity: AfterPayExpressActivity): ViewModelProvider.Factory {
            return ViewModelFactory {
                createExpressViewModel(activity)
            }
        }

        private fun createExpressViewModel(activity: AfterPayExpressActivity): CheckoutViewModel {
            val coreSettings = App.instance.coreSettings
            val app = App.instance
            return CheckoutViewModel(
                app,
                coreSettings.accountModule,
                coreSettings.checkoutModule,
                coreSettings.cartModule,
                coreSettings.reflektionModule,
                activity,
                StorePreferences.getInstance(activity.applicationContext),
                activity.configRepository,
                activity.brazeAnalyticsAssistant,
                activity.melrifenAnalyticsAssistant
            )
        }

        private fun createAfterPayViewModelFactory(activity: AfterPayExpressActivity): ViewModelProvider.Factory {
            return ViewModelFactory {
                createAfterPayViewModel(activity)
            }
        }

        /**
         * Builds the Afterpay view model from app-wide core settings plus the injected
         * authStateManager. The same lateinit timing applies as for the checkout view model.
         */
        private fun createAfterPayViewModel(activity: AfterPayExpressActivity): AfterPayCheckoutViewModel {
            val coreSettings = App.instance.coreSettings
            return AfterPayCheckoutViewModel(
                coreSettings.checkoutModule,
                coreSettings.cartModule,
                coreSettings.accountModule,
                activity.authStateManager
            )
        }

        /**
         * A null token means no usable email, so the user sees an alert whose positive button
         * closes the activity. Otherwise the SDK handler is installed before the checkout intent
         * starts, so the SDK's callbacks have a handler to reach.
         */
        private fun handleToken(activity: AfterPayExpressActivity, token: String?) {
            if (token == null) {
                val title = activity.getString(StringResources.errorTitle)
                val message = activity.getString(StringResources.noEmailMessage)
                activity.showAlertDialog(title, message, onPositiveClick = {
                    finishAfterNoEmail(activity)
                })
            } else {
                activity.startAfterPayFlow(token)
                // 12002 must match the request code checked in onActivityResult, or the result is
                // ignored. The first option is the view model's express flag; the other two are
                // fixed.
                activity.startActivityForResult(
                    Afterpay.createCheckoutV2Intent(
                        activity,
                        AfterpayCheckoutV2Options(
                            activity.afterPayViewModel.isExpressCheckout(),
                            false,
                            true
                        )
                    ), 12002
                )
                activity.overridePendingTransition(AttrIds.activityEnter, AttrIds.hold)
            }
        }

        private fun finishAfterNoEmail(activity: AfterPayExpressActivity) {
            activity.finish()
        }

        /**
         * ApiError shows a fixed network-error alert. NetworkError shows its own error message.
         * Both alerts close the activity on confirm. Any other ApiResult subtype does nothing
         * here.
         */
        private fun handleOrderResult(activity: AfterPayExpressActivity, result: ApiResult<*>) {
            if (result is ApiResult.ApiError) {
                val title = activity.getString(StringResources.networkErrorTitle)
                val message = activity.getString(StringResources.tryAgain)
                activity.showAlertDialog(title, message, onPositiveClick = {
                    finishAfterAlert(activity)
                })
            } else if (result is ApiResult.NetworkError) {
                val title = activity.getString(StringResources.errorTitle)
                val message = result.error.message
                activity.showAlertDialog(title, message, onPositiveClick = {
                    finishAfterError(activity)
                })
            } else if (result is ApiResult.Success<*>) {
                // The data is stored in expressViewModel before the fragment is created. A null
                // orderNumber becomes an empty order id.
                val orderConfirmation = result.data as OrderConfirmation
                activity.expressViewModel.setOrderConfirmation(orderConfirmation)
                val fragment = OrderConfirmationFragment.newInstance(
                    orderId = orderConfirmation.cart.orderNumber ?: ""
                )
                // Replaces whatever fills android.R.id.content and adds the transaction to the
                // back stack, so Back pops the confirmation.
                activity.supportFragmentManager.commitFragment(
                    fragment,
                    enterAnim = AttrIds.fragmentEnter,
                    exitAnim = AttrIds.fragmentExit,
                    containerId = android.R.id.content,
                    addToBackStack = true,
                    replace = true
                )
            }
        }

        private fun finishAfterAlert(activity: AfterPayExpressActivity) {
            activity.finish()
        }

        /**
         * Public entry point for callers; the activity takes no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AfterPayExpressActivity::class.java)
        }

        private fun finishAfterError(activity: AfterPayExpressActivity) {
            activity.finish()
        }
    }

    private val afterPayViewModel: AfterPayCheckoutViewModel by viewModels(factoryProducer = {
        createAfterPayViewModelFactory(
            this
        )
    })

    private val expressViewModel: CheckoutViewModel by viewModels(factoryProducer = {
        createExpressViewModelFactory(
            this
        )
    })

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var authStateManager: AuthRepository

    @Inject
    lateinit var brazeAnalyticsAssistant: EventTracker

    @Inject
    lateinit var melrifenAnalyticsAssistant: PurchaseService

    private fun startAfterPayFlow(token: String) {
        val locale = Locale.US
        // Afterpay is configured for US orders between 1.00 and 1000.00 USD
        Afterpay.setConfiguration(
            "1.00",
            "1000.00",
            "USD",
            locale,
            AfterpayEnvironment.PRODUCTION
        )
        // The handler is global to the SDK, not scoped to this activity, which is why finish
        // resets it to null.
        Afterpay.setCheckoutV2Handler(object : AfterpayCheckoutV2Handler {
            override fun shippingAddressDidChange(
                address: ShippingAddress,
                onProvideShippingOptions: (ShippingOptionsResult) -> Unit
            ) {
                afterPayViewModel.provideShippingOptions(address, onProvideShippingOptions)
            }

            // Hands the token that handleToken received to the SDK when the checkout begins.
            override fun didCommenceCheckout(onTokenLoaded: (Result<String>) -> Unit) {
                onTokenLoaded(if (token != null) Result.success(token) else Result.failure(Exception("Invalid Token")))
            }

            // Express checkouts go through updateShippingOption, and others go through
            // provideShippingOptionUpdate. Both answer the SDK through the given callback.
            override fun shippingOptionDidChange(
                shippingOption: ShippingOption,
                onProvideShippingOption: (ShippingOptionUpdateResult?) -> Unit
            ) {
                if (afterPayViewModel.isExpressCheckout()) {
                    afterPayViewModel.updateShippingOption(shippingOption, onProvideShippingOption)
                } else {
                    afterPayViewModel.provideShippingOptionUpdate(
                        shippingOption,
                        onProvideShippingOption
                    )
                }
            }
        })
    }

    /**
     * Hides the loading state and shows a generic alert, but leaves the activity open, unlike the
     * order-result errors.
     */
    override fun onError(error: ErrorResponse) {
        showLoading(false)
        val title = getString(StringResources.genericErrorTitle)
        val message = getString(StringResources.genericErrorMessage)
        showAlertDialog(title, message)
    }

    /**
     * Every exit path in this class calls finish: the no-email alert, order errors and
     * cancellation. Clearing the handler and refreshing the checkout therefore happen on each
     * path, before super.finish. The exit transition is set after super.finish.
     */
    override fun finish() {
        Afterpay.setCheckoutV2Handler(null)
        afterPayViewModel.refreshCheckout()
        super.finish()
        overridePendingTransition(AttrIds.hold, AttrIds.closeExit)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result codes are compared as pairs, so only request 12002 is handled. Result
        // codes other than OK and CANCELED do nothing, and an OK result with a null intent is
        // ignored.
        if ((requestCode to resultCode) == (12002 to Activity.RESULT_OK)) {
            data?.let { intent ->
                val checkoutToken = Afterpay.parseCheckoutSuccessResponse(intent)
                // The order LiveData is tied to this activity's lifecycle, and each emission goes
                // to handleOrderResult.
                afterPayViewModel.observeOrder(checkoutToken).observe(this) {
                    handleOrderResult(this, (it))
                }
            }
        } else if ((requestCode to resultCode) == (12002 to Activity.RESULT_CANCELED)) {
            if (data != null) {
                Afterpay.parseCheckoutCancellationResponse(data)
            }
            // Cancellation always ends the activity, whether or not a response intent came back.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(AttrIds.activityEnter, AttrIds.hold)
        super.onCreate(savedInstanceState)
        // Loading stays visible until an error or the next screen replaces it.
        showLoading(true)
        expressViewModel.getShopByStore()
        afterPayViewModel.observeCheckoutState().observe(this, Observer { handleToken(this, it) })
    }

    override fun observeStoredCardResult(isGuestCheckout: Boolean): LiveData<ApiResult<*>>? {
        return if (isGuestCheckout) {
            // Guests get the sign-in result, and signed-in users get null.
            startAuthorizationLogin(true)
        } else {
            null
        }
    }

}
