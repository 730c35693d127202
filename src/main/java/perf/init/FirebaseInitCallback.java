package perf.init;

/**
 * Registered on the app state by PerfInitializer.
 */
public final class FirebaseInitCallback implements com.google.firebase.perf.application.a_2.a_3 {

    private static final F6.a_2 logger = F6.a_2.e();

    @Override
    public void a() {
        // The failure is logged, not rethrown, so this callback always returns normally.
        try {
            // Throws while the FirebaseApp is not initialized
            PerformanceMonitor.getInstance();
        } catch(IllegalStateException e) {
            logger.k("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{e});
        }
    }
}
