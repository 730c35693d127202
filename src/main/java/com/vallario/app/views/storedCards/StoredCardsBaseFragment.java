package com.vallario.app.views.storedCards;

import app.di.HiltBaseFragment;

/**
 * Hilt base of the stored-card list and of the card editor: inject() hands a StoredCardsFragment
 * or an EditCreditCardFragment to its injector; any other subclass is not injected.
 */
public abstract class StoredCardsBaseFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            if (this instanceof StoredCardsFragment) {
                ((StoredCardsFragmentInjector) generatedComponent()).injectStoredCardsFragment((StoredCardsFragment) this);
            } else if (this instanceof EditCreditCardFragment) {
                ((StoredCardsFragmentInjector) generatedComponent()).injectEditCreditCardFragment((EditCreditCardFragment) this);
            }
        }
    }
}
