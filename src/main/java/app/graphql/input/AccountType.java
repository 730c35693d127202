package app.graphql.input;

import h1.K_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract holder of one shared type value built under the name "Account". Both getters return it.
 */
public abstract class AccountType {
    public static final Companion Companion;

    private static final K_2 accountType;

    public static final K_2 getAccountType() {
        return accountType;
    }

    static {
        Companion = new Companion(null);
        // Created once during class initialization, after Companion.
        K_2 type = (new K_2.a_2("Account")).a();
        accountType = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final K_2 getAccountType() {
            return AccountType.getAccountType();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
