/*
 * Reports one switch that is hard-coded to always be on.
 */
package app.contentcards;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
