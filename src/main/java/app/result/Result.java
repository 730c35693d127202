package app.result;

import org.jetbrains.annotations.NotNull;

import sb.k_2;
import sb.t_2;

/**
 * Outcome holder with two subclasses: Success carries data, Error carries an exception.
 */
public abstract class Result {
    // Constructor used by subclasses; the marker argument is unused.
    public Result(k_2 marker) {
        this();
    }

    private Result() {
    }

    public static final class Success extends Result {
        private final Object data;

        public Success(Object data) {
            // Passes null as the marker, which the base constructor ignores.
            super(null);

            this.data = data;
        }

        public final Object getData() {
            return this.data;
        }

        /**
         * Two Success values are compared only through their data.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success that = (Success)other;
                if (!t_2.a(this.data, that.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Only data feeds the hash, as in equals, and null data hashes to 0.
         */
        public int hashCode() {
            Object data = this.data;
            return data == null ? 0 : data.hashCode();
        }

        @NotNull
        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }

    public static final class Error extends Result {
        private final Exception exception;

        public Error(Exception exception) {
            super(null);

            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        /**
         * Two Error values are compared only through their exception.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Error)) {
                return false;
            } else {
                Error that = (Error)other;
                if (!t_2.a(this.exception, that.exception)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        @NotNull
        public String toString() {
            return "Error(exception=" + this.exception + ')';
        }
    }
}
