package base;

import com.vallario.app.views.account.AccountFragment;

/**
 * The component from generatedComponent() must implement this, because
 * AddressBaseFragment.inject() casts to it.
 */
public interface AccountFragmentInjector {
    void injectAccountFragment(AccountFragment accountFragment);
}
