package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import inject.DependencyProvider;
import transport.TransportFactoryApi;

/**
 * Hands back the four constructor arguments unchanged. The remote config manager and session
 * manager are not stored; each call fetches them from their static getInstance().
 */
public class PerfModule {

    private final com.google.firebase.f_2 firebaseApp;
    private final TransportFactoryApi transportFactory;
    private final DependencyProvider localConfigResolver;
    private final DependencyProvider remoteConfigResolver;

    public PerfModule(com.google.firebase.f_2 firebaseApp, TransportFactoryApi transportFactory, DependencyProvider localConfigResolver, DependencyProvider remoteConfigResolver) {
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.localConfigResolver = localConfigResolver;
        this.remoteConfigResolver = remoteConfigResolver;
    }

    com.google.firebase.perf.config.a_2 getPerfConfig() {
        return com.google.firebase.perf.config.a_2.g();
    }

    com.google.firebase.f_2 getFirebaseApp() {
        return firebaseApp;
    }

    TransportFactoryApi getTransportFactory() {
        return transportFactory;
    }

    DependencyProvider getLocalConfigResolver() {
        return localConfigResolver;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    DependencyProvider getRemoteConfigResolver() {
        return remoteConfigResolver;
    }
}
