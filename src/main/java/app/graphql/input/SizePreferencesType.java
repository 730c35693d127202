package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "SizePreferences". Both getters
 * return that same instance.
 */
public abstract class SizePreferencesType {
    public static final Companion Companion;

    private static final K_2 sizePreferencesType;

    public static final K_2 getSizePreferencesType() {
        return sizePreferencesType;
    }

    static {
        Companion = new Companion(null);
        // Built once during class initialization, after Companion is assigned.
        K_2 type = (new K_2.a_2("SizePreferences")).a();
        sizePreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getSizePreferencesType() {
            return SizePreferencesType.getSizePreferencesType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
