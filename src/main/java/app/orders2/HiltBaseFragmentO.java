package app.orders2;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the order details screen a Hilt component context and field injection. inject() casts this
 * to OrderDetailsFragment, so only OrderDetailsFragment can be injected.
 */
public abstract class HiltBaseFragmentO extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((OrderDetailsFragmentInjector) generatedComponent())
                    .injectOrderDetailsFragment(UnsafeCasts.<OrderDetailsFragment>unsafeCast(this));
        }
    }
}
