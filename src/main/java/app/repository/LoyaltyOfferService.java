/*
 * Declares a suspending call that redeems the loyalty offer described by a
 * LoyaltyRedeemOfferInput.
 */
package app.repository;

import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput;

import kotlin.coroutines.Continuation;

public interface LoyaltyOfferService {
    public abstract Object redeemOffer(LoyaltyRedeemOfferInput loyaltyRedeemOfferInput, Continuation continuation);
}
