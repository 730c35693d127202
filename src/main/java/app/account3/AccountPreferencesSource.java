package app.account3;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Loads and saves account preferences. Both calls suspend through the continuation.
 */
public interface AccountPreferencesSource {
    Object fetchPreferences(Continuation continuation);

    Object savePreferences(List list, Continuation continuation);
}
