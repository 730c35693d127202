package app.util;

import logging.Logger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Utility for discovering enabled Android services at runtime.
 *
 * <p>This helper inspects the application's own package manifest and returns
 * the first component that is both enabled and assignable to a requested
 * service interface or base class.
 */
public abstract class ServiceFinder {

    public static final Logger log = new Logger(ServiceFinder.class.getName());

    /**
     * Finds the first enabled service in the current application package that matches the requested service type.
     *
     * @param context application context used to access package metadata
     * @param serviceType required service base class or interface
     * @return the matching enabled service class, or {@code null} if none is found
     */
    public static Class findEnabledService(Context context, Class serviceType) {
        // Only the services declared in this app's own package are searched, never other installed
        // apps.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SERVICES is required; without it the returned PackageInfo carries no services
            // array to iterate.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            // no package info, so there are no services to search
        }

        if (packageInfo == null) {
            return null;
        }

        // Services are checked in manifest order, so when several match, the first one declared
        // wins.
        for (ServiceInfo serviceInfo : packageInfo.services) {
            if (serviceInfo.isEnabled()) {
                try {
                    Class<?> serviceClass = Class.forName(serviceInfo.name);
                    // Matches subclasses and implementers, and also a class that is exactly
                    // serviceType.
                    if (serviceType.isAssignableFrom(serviceClass)) {
                        return serviceClass;
                    }

                } catch (Exception e) {
                    // skip services whose class cannot be loaded
                }
            }
        }

        return null;
    }
}
