package app.repository;

import com.vallario.core.model.account.MarketingPreferences;
import com.vallario.core.model.account.ShoppingPreferences;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; marketing and shopping preferences are updated separately.
 */
public interface PreferencesService {
    public abstract Object fetchPreferences(Continuation continuation);

    /**
     * Sends only the marketing part; shopping preferences have their own call.
     */
    public abstract Object updateMarketingPreferences(MarketingPreferences marketingPreferences, Continuation continuation);

    public abstract Object updateShoppingPreferences(ShoppingPreferences shoppingPreferences, Continuation continuation);
}
