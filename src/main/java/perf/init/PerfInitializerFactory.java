/*
 * Dagger-style factory that holds one javax.inject.Provider per FirebasePerformance dependency. On
 * each get(), it pulls a value from every provider and passes them through the static
 * createPerformance to FirebasePerformance_Factory.newInstance. create is a static shorthand for
 * the constructor, and createPerformance can also be called directly with already-resolved
 * dependencies.
 */
package perf.init;

import dagger.internal.Factory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new FirebasePerformance on every get(). Nothing is cached between calls.
 */
public final class PerfInitializerFactory implements Factory {
    /**
     * Providers are stored unresolved, and nothing is fetched from them until get() runs.
     */
    private final javax.inject.Provider sessionManager;

    private final javax.inject.Provider firebaseApp;

    private final javax.inject.Provider transportFactory;

    private final javax.inject.Provider installationsProvider;

    private final javax.inject.Provider logTransportProvider;

    private final javax.inject.Provider remoteConfigManager;

    private final javax.inject.Provider perfConfig;

    /**
     * The parameter order differs from the field declaration order, with sessionManager last;
     * create and createPerformance use this same parameter order.
     */
    public PerfInitializerFactory(
            javax.inject.Provider firebaseApp,
            javax.inject.Provider transportFactory,
            javax.inject.Provider installationsProvider,
            javax.inject.Provider logTransportProvider,
            javax.inject.Provider remoteConfigManager,
            javax.inject.Provider perfConfig,
            javax.inject.Provider sessionManager
    ) {
        // Each provider is kept as given, and none is checked for null here, so a null provider
        // fails only when get() calls it.
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.installationsProvider = installationsProvider;
        this.logTransportProvider = logTransportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.perfConfig = perfConfig;
        this.sessionManager = sessionManager;
    }

    /**
     * Takes its providers in exactly the constructor's order, so the two stay interchangeable.
     */
    public static PerfInitializerFactory create(
            javax.inject.Provider firebaseApp,
            javax.inject.Provider transportFactory,
            javax.inject.Provider installationsProvider,
            javax.inject.Provider logTransportProvider,
            javax.inject.Provider remoteConfigManager,
            javax.inject.Provider perfConfig,
            javax.inject.Provider sessionManager
    ) {
        return new PerfInitializerFactory(
                firebaseApp,
                transportFactory,
                installationsProvider,
                logTransportProvider,
                remoteConfigManager,
                perfConfig,
                sessionManager
        );
    }

    /**
     * Arguments pass to FirebasePerformance_Factory.newInstance in the order they are received,
     * with no checks or defaults added.
     */
    public static FirebasePerformance createPerformance(
            FirebaseApp firebaseApp,
            Provider transportFactory,
            FirebaseInstallationsApi installationsProvider,
            Provider logTransportProvider,
            RemoteConfigManager remoteConfigManager,
            ConfigResolver perfConfig,
            SessionManager sessionManager
    ) {
        return FirebasePerformance_Factory.newInstance(
                firebaseApp,
                transportFactory,
                installationsProvider,
                logTransportProvider,
                remoteConfigManager,
                perfConfig,
                sessionManager
        );
    }

    /**
     * Each call resolves all seven providers once, in argument order, and casts each value
     * unchecked; a provider yielding an object of the wrong type throws ClassCastException here.
     */
    @Override
    public FirebasePerformance get() {
        // transportFactory and logTransportProvider share the type Provider, so swapping them still
        // compiles. Keep each position matched to createPerformance.
        return createPerformance(
                (FirebaseApp) firebaseApp.get(),
                (Provider) transportFactory.get(),
                (FirebaseInstallationsApi) installationsProvider.get(),
                (Provider) logTransportProvider.get(),
                (RemoteConfigManager) remoteConfigManager.get(),
                (ConfigResolver) perfConfig.get(),
                (SessionManager) sessionManager.get()
        );
    }
}
