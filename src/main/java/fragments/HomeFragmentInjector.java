package fragments;

import com.vallario.app.views.shop.HomeFragment;

/**
 * The component from generatedComponent() must implement this, because ItemBagBaseFragment.inject()
 * casts to it. It sets HomeFragment's authStateManager and environmentRepository.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
