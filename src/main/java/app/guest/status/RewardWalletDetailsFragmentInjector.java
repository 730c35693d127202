package app.guest.status;

/**
 * Cast target in HiltRewardWalletDetailsFragment.injectIfNeeded, which injects at most once per fragment.
 */
public interface RewardWalletDetailsFragmentInjector {
   void inject(RewardWalletDetailsFragment fragment);
}
