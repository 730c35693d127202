package app.orders2;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the pre-order list a Hilt component context and field injection. inject() casts this to
 * OrdersFragment2, so only OrdersFragment2 can be injected.
 */
public abstract class PaymentSection extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((OrdersFragment2Injector) generatedComponent())
                    .injectOrdersFragment2(UnsafeCasts.<OrdersFragment2>unsafeCast(this));
        }
    }
}
