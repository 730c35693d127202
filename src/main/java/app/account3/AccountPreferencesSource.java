/*
 * Suspending source of the user's store-location preferences. Fetching, or saving a list of
 * stores, yields a flow of RedeemState that wraps the resulting preference list.
 */
package app.account3;

import app.state.RedeemState;

import com.vallario.core.model.store.Store;
import com.vallario.core.model.store.StoreLocationPreference;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AccountPreferencesSource {
    Object fetchPreferences(Continuation<? super Flow<RedeemState<List<StoreLocationPreference>>>> continuation);

    Object savePreferences(List<Store> list, Continuation<? super Flow<RedeemState<List<StoreLocationPreference>>>> continuation);
}
