package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "TrackingDetails". Both getters
 * return that same instance.
 */
public abstract class TrackingDetailsType {
    public static final Companion Companion;

    private static final K_2 trackingDetailsType;

    public static final K_2 getTrackingDetailsType() {
        return trackingDetailsType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("TrackingDetails")).a();
        trackingDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getTrackingDetailsType() {
            return TrackingDetailsType.getTrackingDetailsType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
