package app.orders2;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the orders tabs a Hilt component context and field injection. inject() casts this to
 * OrdersTabFragment, so only OrdersTabFragment can be injected.
 */
public abstract class ConnectivitySource extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((OrdersTabFragmentInjector) generatedComponent())
                    .injectOrdersTabFragment(UnsafeCasts.<OrdersTabFragment>unsafeCast(this));
        }
    }
}
