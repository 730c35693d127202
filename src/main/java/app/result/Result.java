/*
 * Represents the outcome of an operation as either Success, carrying a value of type T, or Error,
 * carrying an Exception. The public constructor ignores its marker argument and forwards to the
 * private one, and both nested classes pass null for it. Each case defines equals, hashCode and
 * toString over its single field. ResultKt reads the value without the caller branching on the
 * subclass.
 */
package app.result;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    // Constructor used by subclasses; the marker argument is unused.
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    private Result() {
    }

    /**
     * The data may be null. ResultKt.hasData treats a Success holding null as having no data.
     */
    public static final class Success<T> extends Result<T> {
        private final T data;

        public Success(T data) {
            super(null);

            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        /**
         * Equal only to another Success whose data matches under Intrinsics.areEqual. Generic
         * types are erased, so the type argument plays no part in the comparison.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success that = (Success)other;
                if (!Intrinsics.areEqual(this.data, that.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Null data hashes to 0, which agrees with equals treating two null values as equal.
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

    public static final class Error<T> extends Result<T> {
        private final Exception exception;

        public Error(Exception exception) {
            super(null);

            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        /**
         * Compares the exceptions with Intrinsics.areEqual. For exception types that keep
         * Throwable's equals, this means identity, so two separately created but identical
         * exceptions are not equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Error)) {
                return false;
            } else {
                Error that = (Error)other;
                if (!Intrinsics.areEqual(this.exception, that.exception)) {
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
