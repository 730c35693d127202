package app.errors;

public abstract class ErrorFactory {
    /**
     * The source argument is never read, and no value is ever returned.
     */
    public static Throwable create(ErrorSource source) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
