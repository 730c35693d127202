/*
 * Runs on app cold start to check that FirebasePerformance can be obtained, and logs a warning
 * instead of failing when FirebaseApp is not yet initialized.
 */
package perf.init;

public final class FirebaseInitCallback implements com.google.firebase.perf.application.AppStateMonitor.AppColdStartCallback {

    private static final com.google.firebase.perf.logging.AndroidLogger logger = com.google.firebase.perf.logging.AndroidLogger.getInstance();

    @Override
    public void onAppColdStart() {
        try {
            // Throws while the FirebaseApp is not initialized
            com.google.firebase.perf.FirebasePerformance.getInstance();
        } catch(IllegalStateException e) {
            // The caught exception is passed as the argument for %s, so it appears in the warning
            // text.
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{e});
        }
    }
}
