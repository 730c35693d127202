package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import sb.t_2;

import app.firebase.a_2;
import app.firebase.b_2;

/**
 * Analytics abstraction.
 */
public abstract class AnalyticsProvider {
    private static volatile FirebaseAnalytics analyticsInstance;
    private static final Object analyticsLock = new Object();

    public static final FirebaseAnalytics getAnalytics(a_2 firebase) {
        t_2.f(firebase, "<this>");
        // Double-checked locking. The volatile field lets other threads see the instance once it
        // is set, and later calls skip the lock.
        if (analyticsInstance == null) {
            synchronized (analyticsLock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(b_2.a(a_2.a).k());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = analyticsInstance;
        t_2.c(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
