package com.vallario.app.views.shop;

/**
 * Injects the dependencies of a {@link HomeTabActivity}.
 */
public interface HomeTabActivityInjector {
    void injectHomeTabActivity(HomeTabActivity activity);
}
