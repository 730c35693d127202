/*
 * Holds an error reply that Gson maps from JSON, and extends Throwable, so it can also be thrown
 * or wrapped as the cause of a NetworkError. Two fields accept alternate JSON keys. The two order
 * flags are nullable Booleans that read as false unless they are exactly TRUE. ErrorFactory builds
 * local errors with status 500, and ErrorHandler is a callback that receives one. Equality,
 * hashing and toString cover all five fields.
 */
package app.network2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse extends Throwable {
    /**
     * Shared factory, built with a null marker; its only state is the class itself.
     */
    public static final ErrorFactory factory = new ErrorFactory((DefaultConstructorMarker) null);
    /**
     * A primitive int, so a reply without statusCode leaves it at 0 rather than null.
     */
    @SerializedName("statusCode")
    private final int statusCode;
    /**
     * Gson fills this from the JSON key message or its alternate error_description.
     */
    @SerializedName(alternate = {"error_description"}, value = "message")
    private final String message;
    /**
     * Gson fills this from the JSON key reason or its alternate error.
     */
    @SerializedName(alternate = {"error"}, value = "reason")
    private final String reason;
    /**
     * Boxed Boolean, so a missing key stays null; the is-methods below turn null into false.
     */
    @SerializedName("maxOrderAttemptsReached")
    private final Boolean maxOrderAttemptsReached;
    @SerializedName("commitOrderIssue")
    private final Boolean commitOrderIssue;


    public static final class ErrorFactory {
        private ErrorFactory() {
        }

        public ErrorFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ErrorResponse create(String message) {
            // The same text is used for both message and reason, with status 500 and no order
            // flags.
            Intrinsics.checkNotNullParameter(message, "message");
            // mask 24 leaves both flags null
            return new ErrorResponse(500, message, message, null, null, 24, null);
        }

        public final ErrorResponse createUnknownError() {
            // Always produces the same fixed message, routed through create, so its status is also
            // 500.
            return create("An unknown error occurred. Try again or come back later.");
        }
    }

    /**
     * Single-method callback through which code hands on an ErrorResponse.
     */
    public interface ErrorHandler {
        void onError(ErrorResponse error);
    }

    /**
     * The implicit Throwable constructor receives no detail message, so the inherited getMessage
     * stays null; the text lives in the message field.
     */
    public ErrorResponse(int statusCode, String message, String reason, Boolean maxOrderAttemptsReached, Boolean commitOrderIssue) {
        this.statusCode = statusCode;
        this.message = message;
        this.reason = reason;
        this.maxOrderAttemptsReached = maxOrderAttemptsReached;
        this.commitOrderIssue = commitOrderIssue;
    }

    /**
     * Leaves both order flags null.
     */
    public ErrorResponse(int statusCode, String message, String reason) {
        this(statusCode, message, reason, null, null);
    }

    // Bits 8 and 16 of the mask replace the two flags with null.
    public ErrorResponse(int statusCode, String message, String reason, Boolean maxOrderAttemptsReached, Boolean commitOrderIssue, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 keeps maxOrderAttemptsReached and nulls commitOrderIssue, while bits 1,
        // 2 and 4 change nothing.
        this(statusCode, message, reason, (mask & 8) != 0 ? null : maxOrderAttemptsReached, (mask & 16) != 0 ? null : commitOrderIssue);
    }

    /**
     * Read error text through this getter, because Throwable's own getMessage is not overridden.
     */
    public final String getErrorMessage() {
        return this.message;
    }

    public final String getReason() {
        return this.reason;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final boolean isCommitOrderIssue() {
        // areEqual against TRUE maps null and FALSE both to false, so callers never handle a null
        // flag.
        return Intrinsics.areEqual(this.commitOrderIssue, Boolean.TRUE);
    }

    public final boolean isMaxOrderAttemptsReached() {
        return Intrinsics.areEqual(this.maxOrderAttemptsReached, Boolean.TRUE);
    }

    // HTTP 206 Partial Content
    public final boolean isPartialContent() {
        return this.statusCode == 206;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) obj;
        // Field-by-field equality replaces Throwable's identity equality, so two separately built
        // errors with the same five values are equal.
        if (this.statusCode != errorResponse.statusCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorResponse.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, errorResponse.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxOrderAttemptsReached, errorResponse.maxOrderAttemptsReached)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commitOrderIssue, errorResponse.commitOrderIssue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the five fields in order, with null counting as 0. For status
        // 500 and everything else null, the steps give 15500, 480500, 14895500, then 461760500.
        int result = Integer.hashCode(this.statusCode) * 31;
        String message = this.message;
        int result2 = (result + (message == null ? 0 : message.hashCode())) * 31;
        String reason = this.reason;
        int result3 = (result2 + (reason == null ? 0 : reason.hashCode())) * 31;
        Boolean maxOrderAttemptsReached = this.maxOrderAttemptsReached;
        int result4 = (result3 + (maxOrderAttemptsReached == null ? 0 : maxOrderAttemptsReached.hashCode())) * 31;
        Boolean commitOrderIssue = this.commitOrderIssue;
        return result4 + (commitOrderIssue != null ? commitOrderIssue.hashCode() : 0);
    }

    @Override
    public String toString() {
        int statusCode = this.statusCode;
        String message = this.message;
        String reason = this.reason;
        Boolean maxOrderAttemptsReached = this.maxOrderAttemptsReached;
        Boolean commitOrderIssue = this.commitOrderIssue;
        // The message field is printed under the label errorMessage, matching its getter rather
        // than the field name.
        return "ErrorResponse(statusCode=" + statusCode + ", errorMessage=" + message + ", reason=" + reason
                + ", maxOrderAttemptsReached=" + maxOrderAttemptsReached + ", commitOrderIssue=" + commitOrderIssue + ")";
    }
}
