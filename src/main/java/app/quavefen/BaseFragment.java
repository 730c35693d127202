package app.quavefen;

import android.os.Bundle;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the virtual-queue screen: it injects QuaveFenFragment once, and the screen sets up
 * its views in initView.
 */
public abstract class BaseFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((QuaveFenFragmentInjector) generatedComponent())
                    .injectQuaveFenFragment(UnsafeCasts.<QuaveFenFragment>unsafeCast(this));
        }
    }

    @Override
    protected void setupWebView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
