/*
 * Static isEnabled always returns true, whatever the caller or state.
 */
package app.loyalty.viewmodel;

abstract public class RewardsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
