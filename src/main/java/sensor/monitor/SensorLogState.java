/*
 * Keeps two global tag strings that start empty; reset logs a message and then clears both.
 */
package sensor.monitor;

import com.cyberfend.cyfsecurity.SensorDataBuilder;

public abstract class SensorLogState {
    public static String primaryTag = "";
    public static String secondaryTag = "";

    public static String defaultTag = SensorDataBuilder.a("");

    public static void reset() {
        Logger2.debug(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
        primaryTag = "";
        secondaryTag = "";
    }
}
