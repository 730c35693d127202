/*
 * Lets the Hilt base inject a RedeemRewardConfirmationFragment through its generated component.
 */
package app.guest.status;

public interface RedeemRewardConfirmationFragmentInjector {
   void inject(RedeemRewardConfirmationFragment fragment);
}
