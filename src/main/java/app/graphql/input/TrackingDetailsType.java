/*
 * Keeps a single ObjectType named "TrackingDetails", built during class initialization and read
 * through the static getter or the Companion, which forwards to it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TrackingDetailsType {
    public static final Companion Companion;

    private static final ObjectType trackingDetailsType;

    public static final ObjectType getTrackingDetailsType() {
        return trackingDetailsType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("TrackingDetails")).build();
        trackingDetailsType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getTrackingDetailsType() {
            return TrackingDetailsType.getTrackingDetailsType();
        }

        /**
         * Called by the static initializer with null; it does nothing but run the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
