/*
 * Static helpers that assign injected dependencies straight into a LocationServicesOptInActivity's
 * fields, one helper per field; the class keeps no state of its own.
 */
package app.di;

import app.settings.AppConstant;

import app.monitor.GimbalManagerMonitor;

import com.vallario.app.views.profile.LocationServicesOptInActivity;

public abstract class LocationServicesFieldInjector {
    /**
     * Assigns without a null check, so passing null clears the field.
     */
    public static void injectAppConstant(LocationServicesOptInActivity locationServicesOptInActivity, AppConstant appConstant) {
        locationServicesOptInActivity.appConstant = appConstant;
    }

    public static void injectGimbalManagerMonitor(LocationServicesOptInActivity locationServicesOptInActivity, GimbalManagerMonitor gimbalManagerMonitor) {
        locationServicesOptInActivity.gimbalManagerMonitor = gimbalManagerMonitor;
    }
}
