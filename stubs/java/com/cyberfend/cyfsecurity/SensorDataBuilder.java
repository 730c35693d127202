// Stand-in for the Akamai Bot Manager Premier mobile SDK (com.cyberfend.cyfsecurity), which is not
// served here: only the members the app calls. The SDK decodes its hidden strings here; the
// stand-in decodes nothing and hands its argument back unchanged.
package com.cyberfend.cyfsecurity;

public final class SensorDataBuilder {
    private SensorDataBuilder() {
    }

    public static String a(String value) {
        return value;
    }
}
