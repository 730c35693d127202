/*
 * Supplies one ObjectType named "UpdateAddressesOutput", created once at class initialization; the
 * static getter and the Companion's getter, which delegates to it, both return that instance.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UpdateAddressesOutputType {
    public static final Companion Companion;

    private static final ObjectType updateAddressesOutputType;

    public static final ObjectType getUpdateAddressesOutputType() {
        return updateAddressesOutputType;
    }

    static {
        Companion = new Companion(null);
        // The builder takes only the type name here, and build() yields the object stored for
        // every later read.
        ObjectType type = (new ObjectType.Builder("UpdateAddressesOutput")).build();
        updateAddressesOutputType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getUpdateAddressesOutputType() {
            return UpdateAddressesOutputType.getUpdateAddressesOutputType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
