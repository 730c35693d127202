package base;

import com.vallario.app.views.account.ValidateAddressFragment;

/**
 * The component from generatedComponent() must implement this, because
 * BaseValidateAddressFragment.inject() casts to it.
 */
public interface ValidateAddressFragmentInjector {
    void injectValidateAddressFragment(ValidateAddressFragment validateAddressFragment);
}
