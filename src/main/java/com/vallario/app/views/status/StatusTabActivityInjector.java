package com.vallario.app.views.status;

/**
 * Injects the dependencies of a {@link StatusTabActivity}.
 */
public interface StatusTabActivityInjector {
    void injectStatusTabActivity(StatusTabActivity activity);
}
