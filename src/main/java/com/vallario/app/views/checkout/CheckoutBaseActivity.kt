package com.vallario.app.views.checkout

import app.auth.BaseActivity2

/**
 * Hilt base of [CheckoutActivity]: injects it through [CheckoutActivityInjector] once a context is
 * available, in place of the plain [BaseActivity2] injection.
 */
abstract class CheckoutBaseActivity : BaseActivity2() {

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CheckoutActivityInjector).injectCheckoutActivity(this as CheckoutActivity)
        }
    }
}
