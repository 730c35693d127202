/*
 * Lazily creates one FirebaseAnalytics for the default app's application context, then returns
 * that same instance on every later call.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseKt;

/**
 * Analytics abstraction.
 */
public abstract class AnalyticsProvider {
    private static volatile FirebaseAnalytics analyticsInstance;
    private static final Object analyticsLock = new Object();

    public static final FirebaseAnalytics getAnalytics(Firebase firebase) {
        Intrinsics.checkNotNullParameter(firebase, "<this>");
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the locked recheck stops two threads from both creating one.
        if (analyticsInstance == null) {
            synchronized (analyticsLock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = analyticsInstance;
        Intrinsics.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
