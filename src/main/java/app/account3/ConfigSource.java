/*
 * Declares a suspending config fetch by key, a refresh call and a paging flow of orders, along
 * with a default page limit of 10.
 */
package app.account3;

import androidx.paging.PagingData;

import app.state.RedeemState;

import com.vallario.core.model.order.Order;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ConfigSource {

    public static abstract class DefaultImpls {
        /**
         * Static form of the default: the source argument is never read, so the result is 10 for
         * every instance.
         */
        public static int defaultLimit(ConfigSource configSource) {
            return 10;
        }
    }

    /** The page size of the order history. */
    default int getDefaultLimit() {
        return DefaultImpls.defaultLimit(this);
    }

    Object fetchConfig(String key, Continuation<? super Flow<? extends RedeemState<?>>> continuation);

    Flow<PagingData<Order>> getConfigFlow();

    Object refreshConfig(Continuation<? super Unit> continuation);
}
