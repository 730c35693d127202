package sensor.monitor;

/** One sample of the collector: accelerometer (or gravity) and magnetic field values and when it was taken. */
final class SensorReading {
    final float[] accel;
    final float[] gyro;
    final long time;
    /** 1 for a sample on the interval, 2 for one that was requested. */
    final int kind;
    final boolean first;
    final long elapsed;

    SensorReading(float[] accel, float[] gyro, long time, int kind, boolean first, long elapsed) {
        this.accel = accel;
        this.gyro = gyro;
        this.time = time;
        this.kind = kind;
        this.first = first;
        this.elapsed = elapsed;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (float v : accel) sb.append(v).append(';');
        for (float v : gyro) sb.append(v).append(';');
        return sb.append(kind).append(';').append(first ? 1 : 0).append(';').append(elapsed).toString();
    }
}
