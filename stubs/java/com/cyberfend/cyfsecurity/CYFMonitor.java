// Stand-in for the Akamai Bot Manager Premier mobile SDK (com.cyberfend.cyfsecurity), which is not
// served here: only the members the app calls. It collects no device data, so the sensor data it
// hands out for the X-acf-sensor-data header is empty.
package com.cyberfend.cyfsecurity;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static synchronized String getSensorData() {
        return "";
    }
}
