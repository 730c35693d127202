/*
 * Lets the Hilt base inject a RedeemRewardConfirmationFragment2 through its generated component.
 */
package app.guest.status;

public interface RedeemRewardConfirmationFragment2Injector {
   void inject(RedeemRewardConfirmationFragment2 fragment);
}
