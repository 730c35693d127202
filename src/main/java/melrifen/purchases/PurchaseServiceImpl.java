/*
 * Submits purchased items through the data library's purchases call as a suspending function,
 * discarding whatever response comes back.
 */
package melrifen.purchases;

import com.melrifen.styliticsdata.MelrifenData;
import com.melrifen.styliticsdata.model.purchase.PurchasedItems;
import com.melrifen.styliticsdata.network.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseServiceImpl implements PurchaseService {
   @Override
   public Object submitPurchases(PurchasedItems purchases, Continuation continuation) {
      Object result = MelrifenData.Companion.purchases(purchases, (response) -> {
        return ignoreResponse((NetworkResponse) response);
      }, continuation);
      // The suspension marker must be passed up unchanged so the caller's coroutine resumes later;
      // any other result is replaced by Unit.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }

      return Unit.INSTANCE;
   }

   /**
    * Turns any response into Unit; a null response fails the parameter check.
    */
   private static final Unit ignoreResponse(NetworkResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }
}
