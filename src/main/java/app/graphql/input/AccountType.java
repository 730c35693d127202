/*
 * Keeps one ObjectType named "Account", built once during class initialization and handed out
 * unchanged by the static getter and by the Companion, which only forwards to it.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccountType {
    public static final Companion Companion;

    private static final ObjectType accountType;

    public static final ObjectType getAccountType() {
        return accountType;
    }

    static {
        Companion = new Companion(null);
        ObjectType type = (new ObjectType.Builder("Account")).build();
        accountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ObjectType getAccountType() {
            return AccountType.getAccountType();
        }

        /**
         * The static initializer calls this with null to create the Companion; the body just runs
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
