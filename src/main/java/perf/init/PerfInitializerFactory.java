package perf.init;

import cb.d_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new PerformanceMonitor on every get(). Nothing is cached between calls.
 */
public final class PerfInitializerFactory implements d_2 {
    private final eb.a_2 sessionManager;

    private final eb.a_2 firebaseApp;

    private final eb.a_2 transportFactory;

    private final eb.a_2 installationsProvider;

    private final eb.a_2 logTransportProvider;

    private final eb.a_2 remoteConfigManager;

    private final eb.a_2 perfConfig;

    /**
     * The parameter order differs from the field order: sessionManager comes last here but is the
     * first field.
     */
    public PerfInitializerFactory(
            eb.a_2 firebaseApp,
            eb.a_2 transportFactory,
            eb.a_2 installationsProvider,
            eb.a_2 logTransportProvider,
            eb.a_2 remoteConfigManager,
            eb.a_2 perfConfig,
            eb.a_2 sessionManager
    ) {
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.installationsProvider = installationsProvider;
        this.logTransportProvider = logTransportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.perfConfig = perfConfig;
        this.sessionManager = sessionManager;
    }

    public static PerfInitializerFactory create(
            eb.a_2 firebaseApp,
            eb.a_2 transportFactory,
            eb.a_2 installationsProvider,
            eb.a_2 logTransportProvider,
            eb.a_2 remoteConfigManager,
            eb.a_2 perfConfig,
            eb.a_2 sessionManager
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

    public static PerformanceMonitor createPerformance(
            FirebaseApp firebaseApp,
            t6.b_2 transportFactory,
            u6.e_2 installationsProvider,
            t6.b_2 logTransportProvider,
            RemoteConfigManager remoteConfigManager,
            com.google.firebase.perf.config.a_2 perfConfig,
            SessionManager sessionManager
    ) {
        return new PerformanceMonitor(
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
     * Each provider is read at call time, and its result is cast. A provider that returns another
     * type fails here with ClassCastException.
     */
    @Override
    public PerformanceMonitor get() {
        // transportFactory and logTransportProvider share the type t6.b_2, so swapping them still
        // compiles. Keep each position matched to createPerformance.
        return createPerformance(
                (FirebaseApp) firebaseApp.get(),
                (t6.b_2) transportFactory.get(),
                (u6.e_2) installationsProvider.get(),
                (t6.b_2) logTransportProvider.get(),
                (RemoteConfigManager) remoteConfigManager.get(),
                (com.google.firebase.perf.config.a_2) perfConfig.get(),
                (SessionManager) sessionManager.get()
        );
    }
}
