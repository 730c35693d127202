package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "PreferredStore". Both getters
 * return that same instance.
 * Element type of preferredStores. No document names it; the name is taken from that field.
 */
public abstract class PreferredStoreType {
    public static final Companion Companion;

    private static final ObjectType preferredStoreType;

    public static final ObjectType getPreferredStoreType() {
        return preferredStoreType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        ObjectType type = (new ObjectType.Builder("PreferredStore")).build();
        preferredStoreType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getPreferredStoreType() {
            return PreferredStoreType.getPreferredStoreType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
