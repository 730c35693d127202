/*
 * Declares one suspending call that submits purchased items through a continuation.
 */
package melrifen.purchases;

import com.melrifen.styliticsdata.model.purchase.PurchasedItems;

import kotlin.coroutines.Continuation;

public interface PurchaseService {
   Object submitPurchases(PurchasedItems purchases, Continuation continuation);
}
