/*
 * Defines account preference calls. fetchPreferences suspends and yields a Flow of Result carrying
 * AccountPreferences. Marketing and shopping preferences are updated separately, and each update
 * returns a Result of the same preference type it was given.
 */
package app.repository;

import app.result.Result;

import com.vallario.core.model.account.AccountPreferences;
import com.vallario.core.model.account.MarketingPreferences;
import com.vallario.core.model.account.ShoppingPreferences;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PreferencesService {
    public abstract Object fetchPreferences(Continuation<? super Flow<Result<AccountPreferences>>> continuation);

    public abstract Object updateMarketingPreferences(MarketingPreferences marketingPreferences, Continuation<? super Result<MarketingPreferences>> continuation);

    public abstract Object updateShoppingPreferences(ShoppingPreferences shoppingPreferences, Continuation<? super Result<ShoppingPreferences>> continuation);
}
