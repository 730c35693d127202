package app.matcher;

import org.jetbrains.annotations.Nullable;

import Lc.q_2;

import sb.k_2;
import sb.t_2;

/**
 * Base for string predicates; PrefixMatcher is its only subclass in this code.
 */
public abstract class StringMatcher {

    // Constructor used by subclasses; the marker argument is unused.
    public StringMatcher(k_2 marker) {
        this();
    }

    private StringMatcher() {
    }

    public abstract boolean matches(@Nullable String input);

    public static final class PrefixMatcher extends StringMatcher {
        private final String prefix;

        public PrefixMatcher(String prefix) {
            super(null);

            this.prefix = prefix;
        }

        @Override
        public boolean matches(@Nullable String input) {
            // An input passing the t_2.a check against prefix matches at once, before the null
            // guard below.
            if (t_2.a(input, prefix)) {
                return true;
            }

            // A null input that failed the first check never matches.
            if (input != null) {
                return q_2.L(input, prefix, false, 2, null);
            }

            return false;
        }
    }
}
