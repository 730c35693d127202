package base;

import com.vallario.app.views.account.ProfileAddressFragment;

/**
 * The component from generatedComponent() must implement this, because
 * BaseAddressFragment.inject() casts to it.
 */
public interface ProfileAddressFragmentInjector {
    void injectProfileAddressFragment(ProfileAddressFragment profileAddressFragment);
}
