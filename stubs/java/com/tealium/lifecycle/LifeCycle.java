// Stand-in for the Tealium lifecycle module (com.tealium:lifecycle), which is not served here: only
// the member the app calls.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

public final class LifeCycle {
    private LifeCycle() {
    }

    /** The stand-in tracks no launches, wakes or sleeps, so there is nothing to set up. */
    public static void setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {
    }
}
