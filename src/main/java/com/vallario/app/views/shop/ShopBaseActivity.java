package com.vallario.app.views.shop;

import app.auth.BaseTabActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects {@link HomeTabActivity} once a context is available, as a generated Hilt base does; the
 * injection also covers the fields of its bases.
 */
public abstract class ShopBaseActivity extends BaseTabActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeTabActivityInjector) generatedComponent()).injectHomeTabActivity(UnsafeCasts.<HomeTabActivity>unsafeCast(this));
        }
    }
}
