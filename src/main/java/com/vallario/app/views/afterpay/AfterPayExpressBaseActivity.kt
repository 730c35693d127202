package com.vallario.app.views.afterpay

import app.auth.BaseActivity2

/**
 * Hilt base of [AfterPayExpressActivity]: injects it through [AfterPayExpressActivityInjector]
 * once a context is available, in place of the plain [BaseActivity2] injection.
 */
abstract class AfterPayExpressBaseActivity : BaseActivity2() {

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AfterPayExpressActivityInjector)
                .injectAfterPayExpressActivity(this as AfterPayExpressActivity)
        }
    }
}
