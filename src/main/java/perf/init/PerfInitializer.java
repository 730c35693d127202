/*
 * The constructor wires up performance monitoring at startup. It gives ConfigResolver the app
 * context, registers lifecycle and cold-start callbacks on AppStateMonitor and optionally starts
 * app-start tracing. It then starts gauge collection on the SessionManager.
 */
package perf.init;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.StartupTime;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {
    public PerfInitializer(FirebaseApp firebaseApp, StartupTime firebaseInstallationsApi, Executor remoteConfigExecutor) {
        Context firebaseApplicationContext = firebaseApp.getApplicationContext();

        com.google.firebase.perf.config.ConfigResolver configResolver = com.google.firebase.perf.config.ConfigResolver.getInstance();

        configResolver.setApplicationContext(firebaseApplicationContext);

        com.google.firebase.perf.application.AppStateMonitor appState = com.google.firebase.perf.application.AppStateMonitor.getInstance();
        appState.registerActivityLifecycleCallbacks(firebaseApplicationContext);
        appState.registerForAppColdStart(new FirebaseInitCallback());

        // App-start tracing runs only when a StartupTime is supplied; with null it is skipped, and
        // remoteConfigExecutor is never used.
        if(firebaseInstallationsApi != null) {
            AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(firebaseApplicationContext);
            // The background-start runnable goes to the supplied executor rather than running on
            // the calling thread.
            remoteConfigExecutor.execute(new AppStartTrace.StartFromBackgroundRunnable(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
