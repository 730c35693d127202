// Stand-in for the Akamai Bot Manager Premier mobile SDK (com.cyberfend.cyfsecurity), which is not
// served here: only the members the app calls. The sensor data it hands out for the X-acf-sensor-data
// header is the record of the SDK's collector in sensor/monitor.
package com.cyberfend.cyfsecurity;

import android.app.Application;

import sensor.monitor.SensorMonitor;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    /** Starts the sensor collector; called once from the application's onCreate. */
    public static synchronized void initialize(Application application) {
        SensorMonitor.getInstance().start(application);
    }

    public static synchronized String getSensorData() {
        return SensorMonitor.getInstance().getSensorData();
    }
}
