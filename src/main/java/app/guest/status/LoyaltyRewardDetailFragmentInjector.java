/*
 * Lets the Hilt base inject a LoyaltyRewardDetailFragment through its generated component.
 */
package app.guest.status;

public interface LoyaltyRewardDetailFragmentInjector {
   void inject(LoyaltyRewardDetailFragment fragment);
}
