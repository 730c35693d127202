/*
 * Exposes the current account both directly and as a StateFlow, plus order streams wrapped in
 * RedeemState, either all orders or those since an Instant.
 */
package app.account3;

import app.state.RedeemState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import com.vallario.core.model.account.Account;

import kotlinx.datetime.Instant;

public interface AccountRepository {
    Account getAccount();

    Flow<RedeemState<?>> getOrders();

    Flow<RedeemState<?>> getOrdersSince(Instant instant);

    StateFlow<Account> getStore();
}
