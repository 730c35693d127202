/*
 * Defines loyalty status access through a synchronous getter, an untyped Flow for observing it,
 * and a suspending refresh.
 */
package app.repository;

import kotlinx.coroutines.flow.Flow;

import com.vallario.core.model.loyalty.LoyaltyStatusData;

import kotlin.coroutines.Continuation;

public interface LoyaltyRepository {
    public abstract LoyaltyStatusData getLoyaltyStatus();

    public abstract Flow observeLoyalty();

    public abstract Object refreshLoyalty(Continuation continuation);
}
