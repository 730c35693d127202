package app.account3;

import kotlin.coroutines.Continuation;

/**
 * Both calls take the raw query text and suspend through the continuation.
 */
public interface SearchRepository {
    Object searchProducts(String query, Continuation continuation);

    Object searchSuggestions(String query, Continuation continuation);
}
