package app.orders2;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the order history list a Hilt component context and field injection. inject() casts this
 * to OrdersFragment, so only OrdersFragment can be injected.
 */
public abstract class AddressFormFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((OrdersFragmentInjector) generatedComponent())
                    .injectOrdersFragment(UnsafeCasts.<OrdersFragment>unsafeCast(this));
        }
    }
}
