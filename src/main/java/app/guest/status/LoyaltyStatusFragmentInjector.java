package app.guest.status;

/**
 * Cast target in HiltLoyaltyStatusFragment.injectIfNeeded, which injects at most once per fragment.
 */
public interface LoyaltyStatusFragmentInjector {
   void inject(LoyaltyStatusFragment fragment);
}
