package com.vallario.app.views.account;

/**
 * Injects the dependencies of a {@link LoginActivity}: its authStateManager and appConstant, and the
 * fields of its bases.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
