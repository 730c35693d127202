/*
 * Assigns a given AuthRepository to a ReleasePdpFragment's authStateManager field, replacing any
 * value it held.
 */
package releases.hilt;

import app.auth3.AuthRepository;

import com.vallario.app.views.releases.ReleasePdpFragment;

public abstract class ReleasesFragmentFieldInjector {

    public static void injectField(ReleasePdpFragment instance, AuthRepository authStateManager) {
        instance.authStateManager = authStateManager;
    }
}
