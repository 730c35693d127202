/*
 * Defines store-location consent calls. getConsents and updateConsents both suspend and return a
 * Result holding a list of StoreLocationPreference, and updates take PreferredStoreInput entries.
 */
package app.repository;

import app.graphql.input.PreferredStoreInput;
import app.result.Result;

import com.vallario.core.model.store.StoreLocationPreference;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ConsentService {
    public abstract Object getConsents(Continuation<? super Result<List<StoreLocationPreference>>> continuation);

    public abstract Object updateConsents(List<PreferredStoreInput> list, Continuation<? super Result<List<StoreLocationPreference>>> continuation);
}
