package sensor.monitor;

/** State shared by the collector and the sensor record. */
final class SensorState {
    /** 1 when the gravity sensor stands in for the accelerometer, else 0. */
    static int gravitySensorUsed = 0;
    /** 1 when the next sensor event should be reported at once, before the 100 ms interval. */
    static int sampleRequested = 0;

    private SensorState() {
    }
}
