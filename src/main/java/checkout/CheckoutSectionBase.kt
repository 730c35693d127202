/*
 * Hilt base for the checkout card fragment. The fragment component is built lazily by a
 * FragmentComponentManager on first use, and onAttach casts it to EnterCreditCardFragmentInjector
 * to inject the fragment.
 */
package checkout

import android.content.Context
import app.auth.BaseFragment
import com.vallario.app.views.storedCards.EnterCreditCardFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the checkout's card section ([EnterCreditCardFragment]): injects it through
 * [EnterCreditCardFragmentInjector] once, when it first attaches.
 */
abstract class CheckoutSectionBase : BaseFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is set before injecting, so a fragment attached again keeps its first
        // injection.
        if (!injected) {
            // Only an EnterCreditCardFragment may extend this class, or the cast below throws
            // ClassCastException.
            injected = true
            (generatedComponent() as EnterCreditCardFragmentInjector)
                .injectEnterCreditCardFragment(this as EnterCreditCardFragment)
        }
    }
}
