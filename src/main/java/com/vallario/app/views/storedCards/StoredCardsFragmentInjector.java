package com.vallario.app.views.storedCards;

/**
 * Implemented by the fragment component: sets the sign-in state (authStateManager) of the stored-card list and of
 * the card editor.
 */
public interface StoredCardsFragmentInjector {
    void injectStoredCardsFragment(StoredCardsFragment fragment);

    void injectEditCreditCardFragment(EditCreditCardFragment fragment);
}
