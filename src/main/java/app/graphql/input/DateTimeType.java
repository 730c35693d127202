package app.graphql.input;

import h1.x_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one shared value that pairs the schema name "DateTime" with the class name string
 * "kotlinx.datetime.Instant".
 */
public abstract class DateTimeType {
    public static final Companion Companion;

    private static final x_2 dateTimeType;

    public static final x_2 getDateTimeType() {
        return dateTimeType;
    }

    static {
        Companion = new Companion(null);
        // Created once at class initialization, after Companion.
        x_2 type = new x_2("DateTime", "kotlinx.datetime.Instant");
        dateTimeType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final x_2 getDateTimeType() {
            return DateTimeType.getDateTimeType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
