package com.vallario.app.views.checkout

/**
 * Implemented by the activity component: sets the injected fields of a [CheckoutActivity],
 * its [app.auth.BaseActivity2] fields included.
 */
interface CheckoutActivityInjector {
    fun injectCheckoutActivity(activity: CheckoutActivity)
}
