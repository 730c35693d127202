package base;

import com.vallario.app.views.account.ProfileFragment;

/**
 * The component from generatedComponent() must implement this, because
 * AddressBaseFragment.inject() casts to it.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
