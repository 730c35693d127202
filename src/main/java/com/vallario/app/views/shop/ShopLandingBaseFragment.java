package com.vallario.app.views.shop;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the shop landing a Hilt component context and field injection. inject() casts this to
 * ShopLandingFragment, so only ShopLandingFragment can be injected.
 */
public abstract class ShopLandingBaseFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((ShopLandingFragmentInjector) generatedComponent())
                    .injectShopLandingFragment(UnsafeCasts.<ShopLandingFragment>unsafeCast(this));
        }
    }
}
