/*
 * Defines one CustomScalarType for the scalar "DateTime" with "kotlinx.datetime.Instant" as its
 * mapped type name, created at class initialization and returned by the static getter and the
 * Companion.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DateTimeType {
    public static final Companion Companion;

    private static final CustomScalarType dateTimeType;

    public static final CustomScalarType getDateTimeType() {
        return dateTimeType;
    }

    static {
        Companion = new Companion(null);
        // The first argument is the scalar name and the second the mapped type name, both plain
        // strings.
        CustomScalarType type = new CustomScalarType("DateTime", "kotlinx.datetime.Instant");
        dateTimeType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CustomScalarType getDateTimeType() {
            return DateTimeType.getDateTimeType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
