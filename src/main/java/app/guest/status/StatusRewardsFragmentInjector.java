package app.guest.status;

/**
 * Cast target in HiltStatusRewardsFragment.injectIfNeeded, which injects at most once per fragment.
 */
public interface StatusRewardsFragmentInjector {
   void inject(StatusRewardsFragment fragment);
}
