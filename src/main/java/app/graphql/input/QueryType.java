package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "Query", the root type of every
 * query. Callers reach it as Companion.getType() or INSTANCE.getType(); INSTANCE is the same
 * Companion object, so both return that same instance.
 */
public abstract class QueryType {
    public static final Companion Companion;

    public static final Companion INSTANCE;

    private static final ObjectType type;

    public static final ObjectType getType() {
        return type;
    }

    static {
        Companion = new Companion(null);
        INSTANCE = Companion;
        // Created once during class initialization, after Companion.
        ObjectType queryType = (new ObjectType.Builder("Query")).build();
        type = queryType;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getType() {
            return QueryType.getType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
