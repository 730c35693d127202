/*
 * Runs product searches and suggestion lookups for a query string as suspending calls. Each yields
 * a flow of RedeemState, around a list of orders or around purchase details respectively.
 */
package app.account3;

import app.state.RedeemState;

import com.vallario.core.model.order.Order;
import com.vallario.core.model.order.temporal.PurchaseDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SearchRepository {
    Object searchProducts(String query, Continuation<? super Flow<RedeemState<List<Order>>>> continuation);

    Object searchSuggestions(String query, Continuation<? super Flow<RedeemState<PurchaseDetails>>> continuation);
}
