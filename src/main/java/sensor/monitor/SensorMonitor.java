package sensor.monitor;

import android.app.Application;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The sensor SDK's record, which CYFMonitor hands out as the X-acf-sensor-data header: the stored keys of
 * PreferenceStore, the app's signing-certificate digests, the collector's last reading, led by a mixed hash of them.
 * Started once from the application.
 */
public final class SensorMonitor implements Observer {
    private static final SensorMonitor instance = new SensorMonitor();

    private Application app;
    private volatile SensorReading lastReading;

    public static SensorMonitor getInstance() {
        return instance;
    }

    public synchronized void start(Application app) {
        if (this.app != null) return;
        this.app = app;
        PreferenceStore.getInstance().init(app);
        SensorCollector collector = new SensorCollector(app, reason -> Logger2.warn(SensorLogState.defaultTag, reason));
        collector.addObserver(this);
        try {
            collector.start2();
        } catch (RuntimeException e) {
            // No sensor manager: the record goes without readings.
            ErrorReporter.report(e);
        }
    }

    @Override
    public void update(Observable collector, Object reading) {
        lastReading = (SensorReading) reading;
    }

    /** The sensor data for the header; empty before start. */
    public synchronized String getSensorData() {
        if (app == null) return "";
        PreferenceStore store = PreferenceStore.getInstance();
        String primary = store.getPrimaryValue();
        List<String> signatures;
        try {
            signatures = SignatureHasher.getSignatureHashes(app, app.getPackageName());
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
            signatures = List.of();
        }
        SensorReading reading = lastReading;
        String payload = (primary == null ? "" : primary) + "," + store.getSecondaryValue() + ","
                + String.join(";", signatures) + "," + SensorState.gravitySensorUsed + ","
                + (reading == null ? "" : reading.toString());
        long hash = HashMixer.mixHash(payload.hashCode() & 0xffffffffL | (long) payload.length() << 32, payload.length());
        return "2," + Long.toHexString(hash) + "," + payload;
    }
}
