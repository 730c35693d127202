package address;

import app.di.HiltBaseFragment;

import com.vallario.app.views.account.AddEditAddressFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the profile address editor a Hilt component context and field injection. inject() casts
 * this to AddEditAddressFragment, so only that fragment can be injected.
 */
public abstract class BaseAddressFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((AddEditAddressFragmentInjector) generatedComponent())
                    .injectAddEditAddressFragment(UnsafeCasts.<AddEditAddressFragment>unsafeCast(this));
        }
    }
}
