package com.vallario.app.views.favorites;

import app.auth.BaseTabActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects {@link FavoritesTabActivity} once a context is available, as a generated Hilt base does; the
 * injection also covers the fields of its bases.
 */
public abstract class FavoritesTabBaseActivity extends BaseTabActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FavoritesTabActivityInjector) generatedComponent()).injectFavoritesTabActivity(UnsafeCasts.<FavoritesTabActivity>unsafeCast(this));
        }
    }
}
