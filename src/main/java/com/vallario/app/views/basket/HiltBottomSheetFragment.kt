/*
 * Supplies the Hilt fragment component to a bottom-sheet dialog and runs its field injection from
 * onAttach. The component manager is created lazily on first use, and that one instance backs both
 * componentManager and generatedComponent.
 */
package com.vallario.app.views.basket

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the payment-options sheet ([PaymentOptionsDialogFragment]): injects it through
 * [PaymentOptionsDialogFragmentInjector] once, when it first attaches.
 */
abstract class HiltBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits injection to the first onAttach of this instance, so a later attach
        // skips it; it is set before the injector is called.
        if (!injected) {
            injected = true
            (generatedComponent() as PaymentOptionsDialogFragmentInjector)
                .injectPaymentOptionsDialogFragment(this as PaymentOptionsDialogFragment)
        }
    }
}
