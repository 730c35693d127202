package app.errors;

/**
 * What an error that ErrorFactory makes comes from.
 */
public interface ErrorSource {
}
