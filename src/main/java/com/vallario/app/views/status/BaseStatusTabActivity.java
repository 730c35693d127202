package com.vallario.app.views.status;

import app.auth.BaseTabActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects {@link StatusTabActivity} once a context is available, as a generated Hilt base does; the
 * injection also covers the fields of its bases.
 */
public abstract class BaseStatusTabActivity extends BaseTabActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StatusTabActivityInjector) generatedComponent()).injectStatusTabActivity(UnsafeCasts.<StatusTabActivity>unsafeCast(this));
        }
    }
}
