package com.vallario.app.views.basket

/**
 * Implemented by the fragment component: sets [PaymentOptionsDialogFragment.authStateManager].
 */
interface PaymentOptionsDialogFragmentInjector {
    fun injectPaymentOptionsDialogFragment(fragment: PaymentOptionsDialogFragment)
}
