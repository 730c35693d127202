package checkout

import com.vallario.app.views.storedCards.EnterCreditCardFragment

/**
 * Implemented by the fragment component: sets [EnterCreditCardFragment.authStateManager].
 */
interface EnterCreditCardFragmentInjector {
    fun injectEnterCreditCardFragment(fragment: EnterCreditCardFragment)
}
