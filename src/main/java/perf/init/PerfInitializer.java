package perf.init;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.n_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

/**
 * All wiring happens in the constructor. Nothing else is exposed.
 */
public class PerfInitializer {
    public PerfInitializer(FirebaseApp firebaseApp, n_2 firebaseInstallationsApi, Executor remoteConfigExecutor) {
        Context firebaseApplicationContext = firebaseApp.getApplicationContext();

        com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();

        configResolver.O(firebaseApplicationContext);

        com.google.firebase.perf.application.a_2 appState = com.google.firebase.perf.application.a_2.j();
        appState.q(firebaseApplicationContext);
        appState.r(new FirebaseInitCallback());

        // The app start trace is registered, and its task queued on remoteConfigExecutor, only
        // when an installations API is supplied.
        if(firebaseInstallationsApi != null) {
            AppStartTrace appStartTrace = AppStartTrace.y();
            appStartTrace.I(firebaseApplicationContext);
            remoteConfigExecutor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        // Runs on every path, after the optional app start setup.
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
