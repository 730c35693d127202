/*
 * Fetches and saves service account preferences through suspending calls whose result types the
 * raw Continuation leaves open.
 */
package app.account3;

import com.vallario.core.model.account.ServiceAccountPreferences;

import kotlin.coroutines.Continuation;

public interface ServiceAccountRepository {
    Object fetchServiceAccount(Continuation continuation);

    Object saveServiceAccount(ServiceAccountPreferences serviceAccountPreferences, Continuation continuation);
}
