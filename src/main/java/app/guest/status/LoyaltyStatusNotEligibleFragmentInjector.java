/*
 * Lets the Hilt base inject a LoyaltyStatusNotEligibleFragment through its generated component.
 */
package app.guest.status;

public interface LoyaltyStatusNotEligibleFragmentInjector {
   void inject(LoyaltyStatusNotEligibleFragment fragment);
}
