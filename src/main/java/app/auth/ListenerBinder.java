package app.auth;

import app.monitor.GimbalManagerMonitor;

/**
 * Sets the monitor on the given tab activity.
 */
public abstract class ListenerBinder {

    /**
     * Assigns the field directly, so BaseTabActivity must keep it visible to this package.
     */
    public static void bind(BaseTabActivity baseTabActivity,
        GimbalManagerMonitor monitor
    ) {
        baseTabActivity.gimbalManagerMonitor = monitor;
    }
}
