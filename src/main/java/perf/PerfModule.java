/*
 * Holds the objects that the Dagger factories in this package supply for performance monitoring.
 * Four of them come in through the constructor and are returned as stored. The config resolver,
 * remote config manager and session manager are fetched from their getInstance methods on each
 * request instead of being stored. Each package-private getter is read by one matching provider
 * class.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

public class PerfModule {

    private final com.google.firebase.FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi transportFactory;
    private final Provider localConfigResolver;
    private final Provider remoteConfigResolver;

    public PerfModule(com.google.firebase.FirebaseApp firebaseApp, FirebaseInstallationsApi transportFactory, Provider localConfigResolver, Provider remoteConfigResolver) {
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.localConfigResolver = localConfigResolver;
        this.remoteConfigResolver = remoteConfigResolver;
    }

    com.google.firebase.perf.config.ConfigResolver getPerfConfig() {
        return com.google.firebase.perf.config.ConfigResolver.getInstance();
    }

    com.google.firebase.FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    FirebaseInstallationsApi getTransportFactory() {
        return transportFactory;
    }

    Provider getLocalConfigResolver() {
        return localConfigResolver;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    Provider getRemoteConfigResolver() {
        return remoteConfigResolver;
    }
}
