/*
 * Models the outcome of an API call as one of three nested subclasses. Success carries the data
 * and the response headers, ApiError carries a parsed ErrorResponse and headers, and NetworkError
 * carries the throwable from a failed call. Each subclass gives value equality, a matching
 * hashCode and a toString over its own fields. Callers tell the cases apart with instanceof, as
 * ApiResultKt does.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class ApiResult<T> {

    /**
     * A failure whose reply body was parsed into an ErrorResponse. Both fields may be null, and
     * both take part in equality.
     */
    public static final class ApiError<T> extends ApiResult<T> {

        private final ErrorResponse errorBody;

        private final Map headers;

        public ApiError(ErrorResponse errorResponse, Map map) {
            // Passes a null marker to the public base constructor, which only delegates to the
            // private no-argument one.
            super(null);
            this.errorBody = errorResponse;
            this.headers = map;
        }

        // Bits 1 and 2 of the mask replace the arguments with null.
        public ApiError(ErrorResponse errorResponse, Map map, int mask, DefaultConstructorMarker marker) {
            // Example: mask 3 builds ApiError(null, null), mask 1 keeps only the map, and mask 0
            // keeps both arguments.
            this((mask & 1) != 0 ? null : errorResponse, (mask & 2) != 0 ? null : map);
        }

        public final ErrorResponse getErrorBody() {
            return this.errorBody;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiError)) {
                return false;
            }
            ApiError apiError = (ApiError) obj;
            // Intrinsics.areEqual treats two nulls as equal, so two ApiErrors with null bodies and
            // null headers compare equal.
            if (!Intrinsics.areEqual(this.errorBody, apiError.errorBody)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headers, apiError.headers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ErrorResponse errorResponse = this.errorBody;
            // Folds the hashes as 31 * hash(errorBody) + hash(headers), with null counting as 0,
            // so the result stays consistent with equals over the same two fields.
            int result = (errorResponse == null ? 0 : errorResponse.hashCode()) * 31;
            Map map = this.headers;
            return result + (map != null ? map.hashCode() : 0);
        }

        @Override
        public String toString() {
            ErrorResponse errorResponse = this.errorBody;
            Map map = this.headers;
            return "ApiError(errorBody=" + errorResponse + ", headers=" + map + ")";
        }
    }

    /**
     * A transport-level failure. The constructor rejects a null error, so hashCode below can call
     * error.hashCode without a null test.
     */
    public static final class NetworkError<T> extends ApiResult<T> {

        private final Throwable error;

        public NetworkError(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkError)) {
                return false;
            }
            // Delegates to the throwable's own equals. Throwable leaves that as identity, while
            // ErrorResponse overrides it with field comparison.
            if (!Intrinsics.areEqual(this.error, ((NetworkError) obj).error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "NetworkError(error=" + this.error + ")";
        }
    }

    /**
     * A completed call. data may be null, and isSuccess in ApiResultKt then reports false even
     * though the type is Success.
     */
    public static final class Success<T> extends ApiResult<T> {

        private final T data;

        private final Map headers;

        public Success(T obj, Map map) {
            super(null);
            this.data = obj;
            this.headers = map;
        }

        // Bit 2 of the mask replaces the headers with null.
        public Success(T obj, Map map, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 gives Success(obj, null), while mask 0 or 1 keeps the map; the data
            // argument is never replaced.
            this(obj, (mask & 2) != 0 ? null : map);
        }

        public final T getData() {
            return this.data;
        }

        public final Map getHeaders() {
            return this.headers;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headers, success.headers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object obj = this.data;
            // The same 31-multiplier fold as ApiError, over data and headers with null counting as
            // 0; for example, both null gives 0.
            int result = (obj == null ? 0 : obj.hashCode()) * 31;
            Map map = this.headers;
            return result + (map != null ? map.hashCode() : 0);
        }

        @Override
        public String toString() {
            Object obj = this.data;
            Map map = this.headers;
            return "Success(data=" + obj + ", headers=" + map + ")";
        }
    }

    private ApiResult() {
    }

    /**
     * Lets the nested subclasses construct through a public entry point; the marker argument is
     * ignored.
     */
    public ApiResult(DefaultConstructorMarker marker) {
        this();
    }
}
