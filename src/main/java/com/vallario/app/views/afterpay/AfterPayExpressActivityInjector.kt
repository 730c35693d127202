package com.vallario.app.views.afterpay

/**
 * Implemented by the activity component: sets the injected fields of an
 * [AfterPayExpressActivity], its [app.auth.BaseActivity2] fields included.
 */
interface AfterPayExpressActivityInjector {
    fun injectAfterPayExpressActivity(activity: AfterPayExpressActivity)
}
