package sensor.monitor;

/** Reports a failure inside the sensor SDK; the SDK goes on without the part that failed. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger2.warn(SensorLogState.defaultTag, String.valueOf(error), error);
    }
}
