/*
 * Shows the Afterpay payment step in a custom tab. onCreate starts the inherited payment flow, and
 * once the custom tabs client is ready the activity observes the view model's checkout state. A
 * loaded result with a token and a non-blank redirect URL opens that URL and keeps the token; any
 * other result finishes the activity with an error. buildResultIntent returns the kept token to
 * the caller under "arg_checkout_after_pay_token".
 */
package com.vallario.app.views.afterpay

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vallario.app.App
import com.vallario.coreandroid.models.AfterPayInfo
import app.contentcards.ViewModelFactory
import app.network2.ApiResult
import app.network2.dataOrNull
import payment.AfterPayInfoViewModel
import app.res.StringResources
import app.inject2.CustomTabsActivity

class AfterPayActivity : CustomTabsActivity() {

    companion object {
        /**
         * Any missing piece ends the flow with finishWithError: no data, a null token, or a
         * redirect URL that is null or blank such as "  ". The token is stored only on success, so
         * buildResultIntent carries null after a failure.
         */
        private fun onPayInfoLoaded(activity: AfterPayActivity, result: ApiResult<AfterPayInfo>) {
            val info = result.dataOrNull<AfterPayInfo>()
            val token = info?.token
            val redirectUrl = info?.redirectUrl
            if (info == null || token == null || redirectUrl == null || redirectUrl.isBlank()) {
                activity.finishWithError()
            } else {
                activity.openCustomTab(redirectUrl)
                activity.checkoutAfterPayToken = token
            }
        }

        private fun createViewModelFactory(): ViewModelProvider.Factory {
            return ViewModelFactory(::createViewModel)
        }

        private fun createViewModel(): AfterPayInfoViewModel {
            val coreSettings = App.instance.coreSettings
            return AfterPayInfoViewModel(coreSettings.checkoutModule)
        }
    }

    /**
     * Stays null until onPayInfoLoaded succeeds; only buildResultIntent reads it.
     */
    private var checkoutAfterPayToken: String? = null

    private val viewModel: AfterPayInfoViewModel by viewModels(
        factoryProducer = { createViewModelFactory() },
    )

    override fun onClientReady(client: CustomTabsClient?) {
        super.onClientReady(client)
        // Observing starts here rather than in onCreate, so openCustomTab is not reached before a
        // custom tabs client exists.
        viewModel.checkoutState.observe(this, Observer { onPayInfoLoaded(this, (it)) })
    }

    override fun buildResultIntent(): Intent {
        return Intent().apply {
            putExtra("arg_checkout_after_pay_token", checkoutAfterPayToken)
        }
    }

    override fun getTitleText(): String {
        return getString(StringResources.afterPayTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPaymentFlow()
    }

}
