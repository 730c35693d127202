package base;

import app.di.HiltBaseFragment;

import com.vallario.app.views.account.ProfileAddressFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the address book a Hilt component context and field injection. inject() casts this to
 * ProfileAddressFragment, so only ProfileAddressFragment can be injected.
 */
public abstract class BaseAddressFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((ProfileAddressFragmentInjector) generatedComponent())
                    .injectProfileAddressFragment(UnsafeCasts.<ProfileAddressFragment>unsafeCast(this));
        }
    }
}
