package com.vallario.app.views.releases;

import app.auth.BaseTabActivity;

import dagger.hilt.internal.UnsafeCasts;

import releases.hilt.ReleasesTabActivityComponent;

/**
 * Injects {@link ReleasesTabActivity} once a context is available, as a generated Hilt base does; the
 * injection also covers the fields of its bases.
 */
public abstract class ReleasesBaseActivity extends BaseTabActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ReleasesTabActivityComponent) generatedComponent()).injectActivity(UnsafeCasts.<ReleasesTabActivity>unsafeCast(this));
        }
    }
}
