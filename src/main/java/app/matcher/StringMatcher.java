package app.matcher;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Base for string predicates; PrefixMatcher is its only subclass in this code.
 */
public abstract class StringMatcher {

    // Constructor used by subclasses; the marker argument is unused.
    public StringMatcher(DefaultConstructorMarker marker) {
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
            // An input equal to prefix matches at once, before the null guard below.
            if (Intrinsics.areEqual(input, prefix)) {
                return true;
            }

            // A null input that failed the first check never matches.
            if (input != null) {
                return StringsKt.startsWith(input, prefix, false);
            }

            return false;
        }
    }
}
