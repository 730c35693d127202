package com.vallario.app.views.basket;

import app.auth.BaseTabActivity;

import app.inject.BasketTabActivityInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects {@link BasketTabActivity} once a context is available, as a generated Hilt base does; the
 * injection also covers the fields of its bases.
 */
public abstract class BasketTabBaseActivity extends BaseTabActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BasketTabActivityInjector) generatedComponent()).inject(UnsafeCasts.<BasketTabActivity>unsafeCast(this));
        }
    }
}
