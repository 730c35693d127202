package base;

import app.di.HiltBaseFragment;

import com.vallario.app.views.account.AccountFragment;
import com.vallario.app.views.account.ProfileFragment;

/**
 * Gives the account and profile screens a Hilt component context and field injection. inject()
 * hands an AccountFragment or a ProfileFragment to its injector; any other subclass is not
 * injected.
 */
public abstract class AddressBaseFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            if (this instanceof AccountFragment) {
                ((AccountFragmentInjector) generatedComponent()).injectAccountFragment((AccountFragment) this);
            } else if (this instanceof ProfileFragment) {
                ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
            }
        }
    }
}
