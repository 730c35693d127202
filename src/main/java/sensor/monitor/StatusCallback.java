package sensor.monitor;

/** Told when the sensor collector can't start. */
interface StatusCallback {
    void onError(String reason);
}
