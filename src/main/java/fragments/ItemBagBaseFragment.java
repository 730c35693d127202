package fragments;

import app.di.HiltBaseFragment;

import com.vallario.app.views.shop.HomeFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the home screen a Hilt component context and field injection. inject() casts this to
 * HomeFragment, so only HomeFragment can be injected.
 */
public abstract class ItemBagBaseFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent())
                    .injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
        }
    }
}
