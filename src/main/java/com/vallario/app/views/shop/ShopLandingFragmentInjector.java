package com.vallario.app.views.shop;

/**
 * The component from generatedComponent() must implement this, because ShopLandingBaseFragment.inject()
 * casts to it. It sets ShopLandingFragment's analytics and Braze trackers.
 */
public interface ShopLandingFragmentInjector {
    void injectShopLandingFragment(ShopLandingFragment shopLandingFragment);
}
