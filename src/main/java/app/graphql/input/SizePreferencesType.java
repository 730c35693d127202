/*
 * Holds the ObjectType for "SizePreferences", created once during class initialization; both the
 * static getter and the forwarding Companion getter return that instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SizePreferencesType {
    public static final Companion Companion;

    private static final ObjectType sizePreferencesType;

    public static final ObjectType getSizePreferencesType() {
        return sizePreferencesType;
    }

    static {
        Companion = new Companion(null);
        // Only the name is given to the builder before build(); the result goes straight into the
        // static final field.
        ObjectType type = (new ObjectType.Builder("SizePreferences")).build();
        sizePreferencesType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getSizePreferencesType() {
            return SizePreferencesType.getSizePreferencesType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
