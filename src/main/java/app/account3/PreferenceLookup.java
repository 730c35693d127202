/*
 * Looks up a single preference by key as a suspending call.
 */
package app.account3;

import kotlin.coroutines.Continuation;

public interface PreferenceLookup {
    Object lookupPreference(String key, Continuation continuation);
}
