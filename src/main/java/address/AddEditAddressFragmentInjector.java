package address;

import com.vallario.app.views.account.AddEditAddressFragment;

/**
 * The component from generatedComponent() must implement this, because
 * BaseAddressFragment.inject() casts to it.
 */
public interface AddEditAddressFragmentInjector {
    void injectAddEditAddressFragment(AddEditAddressFragment addEditAddressFragment);
}
