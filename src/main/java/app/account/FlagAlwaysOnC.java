/*
 * A static flag check; isEnabled returns true unconditionally on each call.
 */
package app.account;

public abstract class FlagAlwaysOnC {
    public static boolean isEnabled() {
        return true;
    }
}
